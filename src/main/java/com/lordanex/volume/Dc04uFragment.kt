/*
 * Shows a device settings screen and keeps it in step with the device through UacManager: user
 * actions in switches, radio groups, seek bars and dialogs call UacManager setters, and device
 * reports arriving as sticky EventBus events are drawn back into the same views. Each update*
 * method first sets the view from a value and then attaches the listener that sends user changes;
 * with listen false the old listener is removed before the view is set, so showing a reported
 * value does not send it back. onViewCreated fills the views from UacManager and SpStorage, wires
 * the dialogs and only then registers with EventBus, and onDestroyView unregisters before dropping
 * the binding. The op-voltage, EQ, amp-mode, DRE, reset and theme-colour dialogs are each held in
 * a field so that onStop can close any that are still open.
 */
package com.lordanex.volume

import android.annotation.SuppressLint
import android.content.DialogInterface
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.EditText
import android.widget.ImageView
import android.widget.RadioButton
import android.widget.RadioGroup
import android.widget.SeekBar
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import com.lordanex.music.widgets.BalanceView
import com.lordanex.music.widgets.ThirdSwitchBar
import com.lordanex.volume.bean.FpgaVersionEvent
import com.lordanex.volume.bean.NativeReportEvent
import com.lordanex.volume.databinding.FragmentDc04uBinding
import com.lordanex.volume.eq.EqualizerManager
import com.lordanex.volume.eq.ParametricEqTypeSettingFragment
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * The fragment is itself the volume SeekBar's listener. Progress changes always update the label,
 * but they are only sent while isTouched is set.
 */
class Dc04uFragment : Fragment(), SeekBar.OnSeekBarChangeListener {
    /**
     * Non-null only between onCreateView and onDestroyView. Every use goes through ?., so an event
     * or callback that arrives after the view is gone does nothing.
     */
    private var _binding: FragmentDc04uBinding? = null

    /**
     * Dialog references exist so onStop can dismiss whichever are showing. Each show call replaces
     * the reference with a new dialog.
     */
    private var eqResetDialog: AlertDialog? = null
    /**
     * Both showOpVoltageDialog and showEqDialog assign this field, so it holds whichever of those
     * two dialogs was created last.
     */
    private var opVoltageDialog: AlertDialog? = null
    private var ampModeDialog: AlertDialog? = null
    private var dreDialog: AlertDialog? = null
    private var themeColorDialog: AlertDialog? = null
    /**
     * Theme colour number i maps to entry i. The id arrays in showThemeColorDialog and the index
     * passed to setThemeColor use the same 0..6 order.
     */
    private val themeColorValues = intArrayOf(
        R.color.dc04u_theme_color_0,
        R.color.dc04u_theme_color_1,
        R.color.dc04u_theme_color_2,
        R.color.dc04u_theme_color_3,
        R.color.dc04u_theme_color_4,
        R.color.dc04u_theme_color_5,
        R.color.dc04u_theme_color_6
    )
    /**
     * Set only between onStartTrackingTouch and onStopTrackingTouch. setProgress calls made from
     * volume events therefore update the label without sending setVolume.
     */
    private var isTouched = false


    /**
     * Builds a new oval filled with the resolved colour on each call. requireContext throws when
     * the fragment is detached, so call this only while attached.
     */
    private fun createThemeColorDrawable(colorRes: Int): GradientDrawable {
        return GradientDrawable().apply {
            shape = GradientDrawable.OVAL
            setColor(ContextCompat.getColor(requireContext(), colorRes))
        }
    }

    /**
     * The radio button is preselected from the stored amp mode (1 selects rb_1, any other value
     * rb_0) before the listener is attached, so the preselection sends nothing. The tips label is
     * changed by updateAmpMode from a report, not here.
     */
    private fun showAmpModeDialog() {
        // Inflated without a parent because the AlertDialog supplies the container. Layout params
        // on the root view are therefore not applied.
        val dialogView = LayoutInflater.from(context).inflate(R.layout.amp_mode_dialog_layout, null)
        val radioGroup = dialogView.findViewById<RadioGroup>(R.id.rg)
        if (SpStorage.getInstance().dc04uAmpMode == 1) {
            radioGroup.check(R.id.rb_1)
        } else {
            radioGroup.check(R.id.rb_0)
        }
        // Every checked id closes the dialog, but only rb_0 and rb_1 send a value.
        radioGroup.setOnCheckedChangeListener { group: RadioGroup?, checkedId: Int ->
            when (checkedId) {
                R.id.rb_0 -> UacManager.getUacManager().setAmpMode(0)
                R.id.rb_1 -> UacManager.getUacManager().setAmpMode(1)
                else -> ampModeDialog?.dismiss()
            }
            ampModeDialog?.dismiss()
        }
        // The listener above reads ampModeDialog when a button is checked, not when it is set, so
        // it dismisses this instance.
        ampModeDialog = AlertDialog.Builder(requireContext())
            .setView(dialogView)
            .create()
        ampModeDialog?.show()
    }

    /**
     * Same pattern as the amp-mode dialog, with three choices. Stored 1 or 2 selects rb_1 or rb_2,
     * and any other stored value falls back to rb_0.
     */
    private fun showDreDialog() {
        val dialogView = LayoutInflater.from(context).inflate(R.layout.dre_dialog_layout, null)
        val radioGroup = dialogView.findViewById<RadioGroup>(R.id.rg)
        when (SpStorage.getInstance().dc04uDRE) {
            1 -> radioGroup.check(R.id.rb_1)
            2 -> radioGroup.check(R.id.rb_2)
            else -> radioGroup.check(R.id.rb_0)
        }
        radioGroup.setOnCheckedChangeListener { group: RadioGroup?, checkedId: Int ->
            when (checkedId) {
                R.id.rb_0 -> UacManager.getUacManager().setDRE(0)
                R.id.rb_1 -> UacManager.getUacManager().setDRE(1)
                R.id.rb_2 -> UacManager.getUacManager().setDRE(2)
                else -> dreDialog?.dismiss()
            }
            dreDialog?.dismiss()
        }
        dreDialog = AlertDialog.Builder(requireContext())
            .setView(dialogView)
            .create()
        dreDialog?.show()
    }

    /**
     * Preselects one of eleven buttons from the stored EQ number; values outside 1..10 select
     * eq_0_rb. Buttons 0..7 send their number through the checked-change listener. Buttons 8..10
     * send 8..10 from their own click listeners and open the parametric EQ page with index 0..2.
     */
    private fun showEqDialog() {
        val dialogView = LayoutInflater.from(context).inflate(R.layout.eq_dialog_layout, null)
        val radioGroup = dialogView.findViewById<RadioGroup>(R.id.eq_rg)
        val eqResetTv = dialogView.findViewById<TextView>(R.id.eq_reset_tv)
        when (SpStorage.getInstance().dc04uEQ) {
            1 -> radioGroup.check(R.id.eq_1_rb)
            2 -> radioGroup.check(R.id.eq_2_rb)
            3 -> radioGroup.check(R.id.eq_3_rb)
            4 -> radioGroup.check(R.id.eq_4_rb)
            5 -> radioGroup.check(R.id.eq_5_rb)
            6 -> radioGroup.check(R.id.eq_6_rb)
            7 -> radioGroup.check(R.id.eq_7_rb)
            8 -> radioGroup.check(R.id.eq_8_rb)
            9 -> radioGroup.check(R.id.eq_9_rb)
            10 -> radioGroup.check(R.id.eq_10_rb)
            else -> radioGroup.check(R.id.eq_0_rb)
        }

        // Closes the EQ dialog first, then asks for confirmation before
        // EqualizerManager.eraseFlash runs.
        eqResetTv.setOnClickListener {
            if (opVoltageDialog?.isShowing == true) {
                opVoltageDialog?.dismiss()
            }
            showResetEqDialog()
        }
        // Checked ids eq_8_rb..eq_10_rb reach the else branch and only dismiss. Their values are
        // sent by the click listeners attached below.
        radioGroup.setOnCheckedChangeListener { group: RadioGroup?, checkedId: Int ->
            when (checkedId) {
                R.id.eq_0_rb -> UacManager.getUacManager().setEqualizer(0)
                R.id.eq_1_rb -> UacManager.getUacManager().setEqualizer(1)
                R.id.eq_2_rb -> UacManager.getUacManager().setEqualizer(2)
                R.id.eq_3_rb -> UacManager.getUacManager().setEqualizer(3)
                R.id.eq_4_rb -> UacManager.getUacManager().setEqualizer(4)
                R.id.eq_5_rb -> UacManager.getUacManager().setEqualizer(5)
                R.id.eq_6_rb -> UacManager.getUacManager().setEqualizer(6)
                R.id.eq_7_rb -> UacManager.getUacManager().setEqualizer(7)
                else -> opVoltageDialog?.dismiss()
            }
            opVoltageDialog?.dismiss()
        }
        // AlertDialog 创建
        opVoltageDialog = AlertDialog.Builder(requireContext())
            .setView(dialogView)
            .create()
        opVoltageDialog?.show()
        // For a RadioButton the group's checked-change callback runs before this click listener.
        // Tapping an already checked button does not change the check, but it still calls this
        // listener, so re-tapping eq_8_rb sends 8 again and reopens the page.
        dialogView.findViewById<RadioButton>(R.id.eq_8_rb)
            .setOnClickListener { view: View? ->
                UacManager.getUacManager().setEqualizer(8)
                startEqFragment(0)
                if (opVoltageDialog?.isShowing == true) {
                    opVoltageDialog?.dismiss()
                }
            }
        dialogView.findViewById<RadioButton>(R.id.eq_9_rb)
            .setOnClickListener { view: View? ->
                UacManager.getUacManager().setEqualizer(9)
                startEqFragment(1)
                if (opVoltageDialog?.isShowing == true) {
                    opVoltageDialog?.dismiss()
                }
            }
        dialogView.findViewById<RadioButton>(R.id.eq_10_rb)
            .setOnClickListener { view: View? ->
                UacManager.getUacManager().setEqualizer(10)
                startEqFragment(2)
                if (opVoltageDialog?.isShowing == true) {
                    opVoltageDialog?.dismiss()
                }
            }
    }

    /**
     * Accepts an op voltage from 4.0 to 6.0 with at most one decimal and sends it as tenths above
     * 4.0. For example, 4.5 becomes 45 tenths and is sent as setOpVoltage(5); updateOpVoltage
     * turns 5 back into 4.5V.
     */
    private fun showOpVoltageDialog() {
        val dialogView =
            LayoutInflater.from(context).inflate(R.layout.op_voltage_dialog_layout, null)
        val opVoltageValueEt = dialogView.findViewById<EditText>(R.id.op_voltage_value_et)
        // The watcher edits the text it is watching, so each setText runs afterTextChanged again.
        // The second pass finds the clamped or truncated text valid and changes nothing more. For
        // example, "7" becomes "6.0" and then stays.
        opVoltageValueEt.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
                // no-op
            }

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                // no-op
            }

            override fun afterTextChanged(s: Editable) {
                val currentInput = s.toString()
                if (currentInput.isEmpty() || currentInput == "-") return
                try {
                    val inputValue = currentInput.toDouble()
                    // Out-of-range values are clamped as they are typed. For example, typing "3"
                    // gives "4.0" at once, so the first digit typed must already be 4, 5 or 6.
                    if (inputValue < 4.0) {
                        opVoltageValueEt.setText("4.0")
                        // Places the cursor after the third and last character.
                        opVoltageValueEt.setSelection(3)
                        return
                    } else if (inputValue > 6.0) {
                        opVoltageValueEt.setText("6.0")
                        opVoltageValueEt.setSelection(3)
                        return
                    }
                    // Splits on a literal dot and drops trailing empty pieces. "5." therefore
                    // yields one part and is left as typed.
                    val parts = currentInput.split("\\.".toRegex()).dropLastWhile { it.isEmpty() }
                        .toTypedArray()
                    // A second part longer than one digit is cut to one. For example, "4.25"
                    // becomes "4.2" with the cursor at the end; nothing is rounded.
                    if (parts.size > 1 && parts[1].length > 1) {
                        val truncatedValue = parts[0] + "." + parts[1][0]
                        opVoltageValueEt.setText(truncatedValue)
                        opVoltageValueEt.setSelection(truncatedValue.length)
                    }
                } catch (e: NumberFormatException) {
                    opVoltageValueEt.setText("4.0")
                    opVoltageValueEt.setSelection(3)
                }
            }
        })
        val confirmActionBt = dialogView.findViewById<Button>(R.id.confirm_action_bt)
        // The input is checked again because the watcher lets "" and "-" through. Unparsable or
        // out-of-range text falls through to the toast and leaves the dialog open.
        confirmActionBt.setOnClickListener { v: View? ->
            val value = opVoltageValueEt.text.toString()
            try {
                val inputValue = value.toDouble()
                if (inputValue <= 6.0 && inputValue >= 4.0) {
                    // toInt truncates toward zero. 4.0..6.0 maps to 0..20 after the subtraction;
                    // for example, 6.0 gives 60 and is sent as 20.
                    val tenths = (inputValue * 10).toInt()
                    UacManager.getUacManager().setOpVoltage(tenths - 40)
                    opVoltageDialog?.dismiss()
                    return@setOnClickListener
                }
            } catch (e: NumberFormatException) {
                e.printStackTrace()
            }
            Toast.makeText(requireContext(),requireContext().getString(R.string.op_voltage_value_hit), Toast.LENGTH_SHORT).show()
        }
        val cancelButton = dialogView.findViewById<Button>(R.id.cancel_action_bt)
        // Reads opVoltageDialog when clicked, which by then is the dialog assigned below.
        cancelButton.setOnClickListener { v: View? ->
            opVoltageDialog!!.dismiss()
        }
        // AlertDialog 创建
        opVoltageDialog = AlertDialog.Builder(requireContext())
            .setView(dialogView)
            .create()
        opVoltageDialog?.show()
    }

    /**
     * Both buttons close the dialog by the usual AlertDialog behaviour after their handler runs.
     * Only Yes calls eraseFlash.
     */
    private fun showResetEqDialog() {
        eqResetDialog = AlertDialog.Builder(requireContext())
            .setTitle("Reset Equalizer")
            .setMessage("Are you sure to reset all equalizer parameters?")
            .setPositiveButton("Yes") { dialog: DialogInterface?, which: Int ->
                EqualizerManager.getInstance().eraseFlash()
                Toast.makeText(
                    requireContext(),
                    "Reset all equalizer parameters!!!",
                    Toast.LENGTH_SHORT
                ).show()
            }
            .setNegativeButton("No") { dialog: DialogInterface?, which: Int ->
                eqResetDialog?.dismiss()
            }
            .create()
        eqResetDialog?.show()
    }

    /**
     * Shows seven swatches and marks the stored one. The stored index is clamped to 0..6, so a
     * stored 9 marks swatch 6 and a stored -1 marks swatch 0.
     */
    private fun showThemeColorDialog() {
        val dialogView = LayoutInflater.from(context).inflate(R.layout.dialog_theme_color, null)
        val currentColor = SpStorage.getInstance().dc04uThemeColor.coerceIn(0, 6)
        val colorViewIds = intArrayOf(
            R.id.theme_color_0,
            R.id.theme_color_1,
            R.id.theme_color_2,
            R.id.theme_color_3,
            R.id.theme_color_4,
            R.id.theme_color_5,
            R.id.theme_color_6
        )
        val fillViewIds = intArrayOf(
            R.id.theme_color_0_fill,
            R.id.theme_color_1_fill,
            R.id.theme_color_2_fill,
            R.id.theme_color_3_fill,
            R.id.theme_color_4_fill,
            R.id.theme_color_5_fill,
            R.id.theme_color_6_fill
        )
        val ringViewIds = intArrayOf(
            R.id.theme_color_0_ring,
            R.id.theme_color_1_ring,
            R.id.theme_color_2_ring,
            R.id.theme_color_3_ring,
            R.id.theme_color_4_ring,
            R.id.theme_color_5_ring,
            R.id.theme_color_6_ring
        )
        val checkViewIds = intArrayOf(
            R.id.theme_color_0_check,
            R.id.theme_color_1_check,
            R.id.theme_color_2_check,
            R.id.theme_color_3_check,
            R.id.theme_color_4_check,
            R.id.theme_color_5_check,
            R.id.theme_color_6_check
        )

        // Index i ties together colorViewIds, fillViewIds, ringViewIds, checkViewIds and
        // themeColorValues. The ring and check are visible only on the swatch equal to
        // currentColor.
        repeat(7) { index ->
            val fillView = dialogView.findViewById<View>(fillViewIds[index])
            val ringView = dialogView.findViewById<View>(ringViewIds[index])
            val checkView = dialogView.findViewById<ImageView>(checkViewIds[index])
            fillView.background = createThemeColorDrawable(themeColorValues[index])

            val isSelected = index == currentColor
            ringView.visibility = if (isSelected) View.VISIBLE else View.GONE
            checkView.visibility = if (isSelected) View.VISIBLE else View.GONE
            // A tap sends the index and repaints the main-screen swatch at once, without waiting
            // for a report, then closes the dialog. The ring and check inside the dialog are not
            // moved because it closes.
            dialogView.findViewById<View>(colorViewIds[index]).setOnClickListener {
                UacManager.getUacManager().setThemeColor(index)
                updateThemeColorTips(index)
                themeColorDialog?.dismiss()
            }
        }

        themeColorDialog = AlertDialog.Builder(requireContext())
            .setView(dialogView)
            .create()
        themeColorDialog?.show()
    }

    /**
     * The binding is created here because onViewCreated and every update method reach views only
     * through it.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        _binding = FragmentDc04uBinding.inflate(inflater, container, false)
        return _binding?.root
    }

    /**
     * Adds ParametricEqTypeSettingFragment to R.id.fragment_container through the child fragment
     * manager, on the back stack, only when no fragment with that tag exists. Repeated taps
     * therefore do not stack copies, and once it is popped the tag is free again. The host
     * activity must be a MainActivity2 or the cast throws.
     */
    private fun startEqFragment(num: Int) {
        val tag = "ParametricEqTypeSettingFragment"
        val childManager = childFragmentManager
        val fragment = childManager.findFragmentByTag(tag)
        if (fragment == null) {
            childManager.beginTransaction()
                .replace(
                    R.id.fragment_container,
                    ParametricEqTypeSettingFragment("", num),
                    tag
                )
                .addToBackStack(tag)
                .commit()
            (activity as MainActivity2).setSettingIv()
        }
    }

    /**
     * A mode of 1 shows "Class H"; any other value shows "Class AB".
     */
    private fun updateAmpMode(ampMode: Int) {
        if (ampMode == 1) {
            _binding?.apmModeTipsTv?.setText("Class H")
        } else {
            _binding?.apmModeTipsTv?.setText("Class AB")
        }
    }

    /**
     * The reported balance is centred by subtracting 10. For example, 13 shows "R3", 7 shows "L3"
     * and 10 shows "L=R". The BalanceView gets the centred value. With listen false the listener
     * is removed first, so any callback setProgress raises is not sent back.
     */
    private fun updateBalance(balance: Int, listen: Boolean = false) {
        if (!listen) {
            _binding?.balanceSeekBar?.setSeekBarProgressClickListener(null)
        }
        val value = balance - 10
        if (value > 0) {
            _binding?.balanceValueTv?.setText("R$value")
        } else if (value < 0) {
            _binding?.balanceValueTv?.setText("L${value * -1}")
        } else {
            _binding?.balanceValueTv?.setText("L=R")
        }
        _binding?.balanceSeekBar?.setProgress(value)
        _binding?.balanceSeekBar?.setSeekBarProgressClickListener(object :
            BalanceView.ISeekBarProgressClickListener {
            override fun onSeekBarStart(view: BalanceView?, progress: Int) {
            }

            // progress is the centred value, and adding 10 restores the device scale. For example,
            // -4 is sent as setBalanceVolume(6) and shown as "L4".
            override fun onSeekBarChanged(view: BalanceView?, progress: Int) {
                UacManager.getUacManager().setBalanceVolume(progress + 10)
                if (progress > 0) {
                    _binding?.balanceValueTv?.setText("R" + progress)
                } else if (progress < 0) {
                    _binding?.balanceValueTv?.setText("L${progress * -1}")
                } else {
                    _binding?.balanceValueTv?.setText("L=R")
                }
            }

            override fun onSeekBarStop(view: BalanceView?, progress: Int) {
            }
        })
    }

    /**
     * Only the label changes. 1 shows dre_on, 2 shows dre_opt and any other value dre_off. The
     * setting itself is sent from showDreDialog.
     */
    private fun updateDRE(dre: Int, listen: Boolean) {
        val dreStr =
            when (dre) {
                1 -> getString(R.string.dre_on)
                2 -> getString(R.string.dre_opt)
                else -> getString(R.string.dre_off)
            }
        _binding?.dreTipsTv?.setText(dreStr)
    }

    private fun updateDigitalFilter(digitalFilter: Int, listen: Boolean = true) {
        // With listen false, the old listener is removed before check() so that showing a reported
        // value does not send it back to the device. With listen true (the default), the existing
        // listener stays, and a changed selection is sent as a command.
        if (!listen) {
            _binding?.digitalFilterRg?.setOnCheckedChangeListener(null)
        }
        // Values 1..4 select the second to fifth buttons; 0 and any other value select the first.
        when (digitalFilter) {
            1 -> {
                _binding?.digitalFilterRg?.check(R.id.digitalFilter2Rg)
                _binding?.digitalFilterValueTv?.setText(R.string.digital_filter_dc07pro_two)
            }

            2 -> {
                _binding?.digitalFilterRg?.check(R.id.digitalFilter3Rg)
                _binding?.digitalFilterValueTv?.setText(R.string.digital_filter_dc07pro_three)
            }

            3 -> {
                _binding?.digitalFilterRg?.check(R.id.digitalFilter4Rg)
                _binding?.digitalFilterValueTv?.setText(R.string.digital_filter_dc07pro_four)
            }

            4 -> {
                _binding?.digitalFilterRg?.check(R.id.digitalFilter5Rg)
                _binding?.digitalFilterValueTv?.setText(R.string.digital_filter_dc07pro_five)
            }

            else -> {
                _binding?.digitalFilterRg?.check(R.id.digitalFilter1Rg)
                _binding?.digitalFilterValueTv?.setText(R.string.digital_filter_dc07pro_one)
            }
        }
        // The value sent is the button position minus one, the reverse of the mapping above. For
        // example, digitalFilter3Rg sends 2.
        _binding?.digitalFilterRg?.setOnCheckedChangeListener { _, checkedId ->
            when (checkedId) {
                R.id.digitalFilter2Rg -> {
                    UacManager.getUacManager().setDigitalFilter(1)
                    _binding?.digitalFilterValueTv?.setText(R.string.digital_filter_dc07pro_two)
                }

                R.id.digitalFilter3Rg -> {
                    UacManager.getUacManager().setDigitalFilter(2)
                    _binding?.digitalFilterValueTv?.setText(R.string.digital_filter_dc07pro_three)
                }

                R.id.digitalFilter4Rg -> {
                    UacManager.getUacManager().setDigitalFilter(3)
                    _binding?.digitalFilterValueTv?.setText(R.string.digital_filter_dc07pro_four)
                }

                R.id.digitalFilter5Rg -> {
                    UacManager.getUacManager().setDigitalFilter(4)
                    _binding?.digitalFilterValueTv?.setText(R.string.digital_filter_dc07pro_five)
                }

                else -> {
                    UacManager.getUacManager().setDigitalFilter(0)
                    _binding?.digitalFilterValueTv?.setText(R.string.digital_filter_dc07pro_one)
                }
            }
        }
    }

    /**
     * Label only. Values 1..10 pick their strings and any other value shows eq_off; the choice is
     * sent from showEqDialog.
     */
    private fun updateEQ(equalizer: Int, listen: Boolean) {
        val eqStr =
            when (equalizer) {
                1 -> getString(R.string.eq_one)
                2 -> getString(R.string.eq_two)
                3 -> getString(R.string.eq_three)
                4 -> getString(R.string.eq_four)
                5 -> getString(R.string.eq_five)
                6 -> getString(R.string.eq_six)
                7 -> getString(R.string.eq_seven)
                8 -> getString(R.string.eq8)
                9 -> getString(R.string.eq9)
                10 -> getString(R.string.eq10)
                else -> getString(R.string.eq_off)
            }
        _binding?.eqTipsTv?.setText(eqStr)
    }

    /**
     * Shows the gain stored in SpStorage on the three-position bar and its label, then attaches
     * touch callbacks. A touch at the top, middle or end sends 0, 1 or 2 through
     * updateThreeGainTipsViewStatus with send true.
     */
    private fun updateGain(gain: Int, listen: Boolean = true) {
        if (!listen) {
            _binding?.gainThirdSwitchBar?.setSeekTouchListener(null)
        }
        _binding?.gainThirdSwitchBar?.setStatus(SpStorage.getInstance().dc04uGain)
        updateThreeGainTipsViewStatus(SpStorage.getInstance().dc04uGain)
        _binding?.gainThirdSwitchBar?.setSeekTouchListener(object : ThirdSwitchBar.SeekTouchListener {
            override fun touchTop(seekBar: SeekBar?) {
                updateThreeGainTipsViewStatus(0, true)
            }

            override fun touchMiddle(seekBar: SeekBar?) {
                updateThreeGainTipsViewStatus(1, true)
            }

            override fun touchEnd(seekBar: SeekBar?) {
                updateThreeGainTipsViewStatus(2, true)
            }
        })
    }

    /**
     * Values 1 and 2 select their buttons and any other value selects language0Rg. The listener
     * sends the checked button's number, and any unmatched id sends 0.
     */
    private fun updateLanguage(language: Int, listen: Boolean = false) {
        if (!listen) {
            _binding?.languageRg?.setOnCheckedChangeListener(null)
        }
        when (language) {
            1 -> _binding?.languageRg?.check(R.id.language1Rg)
            2 -> _binding?.languageRg?.check(R.id.language2Rg)
            else -> _binding?.languageRg?.check(R.id.language0Rg)
        }
        _binding?.languageRg?.setOnCheckedChangeListener { group: RadioGroup?, checkedId: Int ->
            when (checkedId) {
                R.id.language1Rg -> UacManager.getUacManager().setLanguage(1)
                R.id.language2Rg -> UacManager.getUacManager().setLanguage(2)
                else -> UacManager.getUacManager().setLanguage(0)
            }
        }
    }

    /**
     * Switching mic mode on while UacManager reports codecExternal as 1 calls updateSpdif(0,
     * true). That call unchecks the codec switch with its old listener still attached, so if the
     * switch was on, that listener sends setCodecExternal(0). From this screen, mic mode and the
     * codec switch are not left on together.
     */
    private fun updateMicMode(mic: Int, listen: Boolean = false) {
        if (!listen) {
            _binding?.micModeSwitch?.setOnCheckedChangeListener(null)
        }
        _binding?.micModeSwitch?.setChecked(mic == 1)
        if (mic == 1) {
            _binding?.micModeSwitchTv?.setText(R.string.enable)
        } else {
            _binding?.micModeSwitchTv?.setText(R.string.disable)
        }
        _binding?.micModeSwitch?.setOnCheckedChangeListener { buttonView, isChecked ->
            if (isChecked) {
                UacManager.getUacManager().setMicMode(1)
                _binding?.micModeSwitchTv?.setText(R.string.enable)
                if (UacManager.getUacManager().codecExternal == 1) {
                    updateSpdif(0, true)
                }
            } else {
                UacManager.getUacManager().setMicMode(0)
                _binding?.micModeSwitchTv?.setText(R.string.disable)
            }
        }
    }

    /**
     * 显示电压 = opVoltage * 0.1 + 4，保留小数点后一位
     */
    private fun updateOpVoltage(opVoltage: Int) {
        // String.format uses the default locale, so the separator may be a comma. For example, 13
        // gives 13 * 0.1 + 4 = 5.3 and is shown as "5.3V".
        val formatted = String.format("%.1f", opVoltage * 0.1f + 4)
        val displayValue = formatted + "V"
        _binding?.opVoltageTipsTv?.setText(displayValue)
    }

    /**
     * Checked when the value is 1. The listener sends 1 or 0 and updates the on/off label together
     * with it.
     */
    private fun updateScreenRotation(screenRotation: Int, listen: Boolean = true) {
        if (!listen) {
            _binding?.screenRotateSwitch?.setOnCheckedChangeListener(null)
        }
        _binding?.screenRotateSwitch?.setChecked(screenRotation == 1)
        if (screenRotation == 1) {
            _binding?.screenRotateSwitchTv?.setText(R.string.on)
        } else {
            _binding?.screenRotateSwitchTv?.setText(R.string.off)
        }
        _binding?.screenRotateSwitch?.setOnCheckedChangeListener { buttonView, isChecked ->
            if (isChecked) {
                UacManager.getUacManager().setScreenRotation(1)
                _binding?.screenRotateSwitchTv?.setText(R.string.on)
            } else {
                UacManager.getUacManager().setScreenRotation(0)
                _binding?.screenRotateSwitchTv?.setText(R.string.off)
            }
        }
    }

    /**
     * Values 1..3 select their buttons and any other value screenTime0Rg. The listener sends the
     * checked button's number, and an unmatched id sends 0.
     */
    private fun updateScreenTime(screenTime: Int, listen: Boolean = false) {
        if (!listen) {
            _binding?.screenTimeRg?.setOnCheckedChangeListener(null)
        }
        when (screenTime) {
            1 -> _binding?.screenTimeRg?.check(R.id.screenTime1Rg)
            2 -> _binding?.screenTimeRg?.check(R.id.screenTime2Rg)
            3 -> _binding?.screenTimeRg?.check(R.id.screenTime3Rg)
            else -> _binding?.screenTimeRg?.check(R.id.screenTime0Rg)
        }
        _binding?.screenTimeRg?.setOnCheckedChangeListener { group: RadioGroup?, checkedId: Int ->
            when (checkedId) {
                R.id.screenTime1Rg -> UacManager.getUacManager().setScreenTime(1)
                R.id.screenTime2Rg -> UacManager.getUacManager().setScreenTime(2)
                R.id.screenTime3Rg -> UacManager.getUacManager().setScreenTime(3)
                else -> UacManager.getUacManager().setScreenTime(0)
            }
        }
    }

    /**
     * Checked when the code is 1. Switching it on while UacManager reports micMode as 1 calls
     * updateMicMode(0, true), which unchecks the mic switch through its still-attached listener,
     * so setMicMode(0) is sent. This mirrors updateMicMode.
     */
    private fun updateSpdif(code: Int, listen: Boolean = true) {
        if (!listen) {
            _binding?.codecExternalSwitch?.setOnCheckedChangeListener(null)
        }
        _binding?.codecExternalSwitch?.setChecked(code == 1)
        if (code == 1) {
            _binding?.codecExternalSwitchTv?.setText(R.string.on)
        } else {
            _binding?.codecExternalSwitchTv?.setText(R.string.off)
        }
        _binding?.codecExternalSwitch?.setOnCheckedChangeListener { buttonView, isChecked ->
            if (isChecked) {
                UacManager.getUacManager().setCodecExternal(1)
                _binding?.codecExternalSwitchTv?.setText(R.string.on)
                if (UacManager.getUacManager().micMode == 1) {
                    updateMicMode(0, true)
                }
            } else {
                UacManager.getUacManager().setCodecExternal(0)
                _binding?.codecExternalSwitchTv?.setText(R.string.off)
            }
        }
    }

    /**
     * Clamps the same way as showThemeColorDialog, so any stored int gives a valid swatch; for
     * example, -2 shows colour 0.
     */
    private fun updateThemeColorTips(themeColor: Int) {
        val index = themeColor.coerceIn(0, themeColorValues.lastIndex)
        _binding?.themeColorTipsView?.background = createThemeColorDrawable(themeColorValues[index])
    }

    /**
     * 增益档位
     * 0 - 低档
     * 1 - 中档
     * 2 - 高档
     */
    private fun updateThreeGainTipsViewStatus(status: Int, send: Boolean = false) {
        // Out-of-range statuses show the low label. Only the touch callbacks pass send true, so
        // calls driven by reports just relabel.
        when (status) {
            1 -> _binding?.gainTipsTv?.setText(R.string.settings_gain_middle)
            2 -> _binding?.gainTipsTv?.setText(R.string.settings_gain_high)
            else -> _binding?.gainTipsTv?.setText(R.string.settings_gain_low)
        }
        if (send) {
            UacManager.getUacManager().setGain(status)
        }
    }
    private fun updateUacVersion(version: Int, listen: Boolean = false) {
    }


    /**
     * The subscription is sticky, so the last volume event arrives as soon as the fragment
     * registers. setProgress then raises onProgressChanged, which updates the label and, while no
     * drag is in progress, sends nothing.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    fun onDc06VolumeEvent(dc06VolumeEvent: Dc06VolumeEvent?) {
        _binding?.volumeSeekBar?.setProgress(dc06VolumeEvent!!.volume)
    }

    /**
     * Unregisters before clearing the binding so no handler runs against a dropped view. EventBus
     * rejects registering the same object twice, so this must stay paired with the registration in
     * onViewCreated.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        EventBus.getDefault().unregister(this)
        _binding = null
    }

    /**
     * Null events are ignored; otherwise the label is the version string followed by the reported
     * value.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    fun onFpgaVersionEvent(fpgaVersionEvent: FpgaVersionEvent?) {
        if (fpgaVersionEvent != null) {
            _binding?.fpgaVersionTv?.setText(getString(R.string.version) + fpgaVersionEvent.fpgaVersion)
        }
    }

    /**
     * Picks the views to refresh from the report type. Each type carries up to four values
     * (value..value3) that feed different updaters. Updaters that take a listen flag get false
     * here, so the reported state is shown without being sent back.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    fun onNativeReportEvent(nativeReportEvent: NativeReportEvent?) {
        Log.d(
            "UacManager",
            "onNativeReportEvent " + if (nativeReportEvent != null) IConstants.idToString(
                nativeReportEvent.type.toByte()
            ) else null
        )
        if (nativeReportEvent != null) {
            val type = nativeReportEvent.type
            // One report of this type carries the digital filter, EQ and DRE values in that order.
            if (0x59 == type) {
                updateDigitalFilter(nativeReportEvent.value, false)
                updateEQ(nativeReportEvent.value1, false)
                updateDRE(nativeReportEvent.value2, false)
            } else if (type == 0x60) {
                updateSpdif(nativeReportEvent.value, false)
                updateBalance(nativeReportEvent.value1, false)
                updateGain(nativeReportEvent.value2, false)
            } else if (type == 0x61) {
                updateScreenRotation(nativeReportEvent.value, false)
                updateOpVoltage(nativeReportEvent.value1)
                updateScreenTime(nativeReportEvent.value2, false)
                updateLanguage(nativeReportEvent.value3, false)
                // The theme colour comes from SpStorage, not from this report.
                updateThemeColorTips(SpStorage.getInstance().dc04uThemeColor)
            } else if (type == 0x63) {
                updateUacVersion(nativeReportEvent.value, false)
                updateAmpMode(nativeReportEvent.value1)
                updateMicMode(nativeReportEvent.value2, false)
            } else if (type == -1) {
                val connectStatus = nativeReportEvent.value
                if (connectStatus == -1 || connectStatus == 0) {
                    if (connectStatus == -1) {
                        _binding?.manufacturerTv?.setTextColor(Color.parseColor("#FF0000"))
                        _binding?.productNameTv?.setTextColor(Color.parseColor("#FF0000"))
                    } else {
                        _binding?.manufacturerTv?.setTextColor(Color.parseColor("#ebebeb"))
                        _binding?.productNameTv?.setTextColor(Color.parseColor("#ebebeb"))
                    }
                }
            }
        }
    }

    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    fun onNormalVolumeEvent(normalVolumeEvent: NormalVolumeEvent) {
    }

    /**
     * The label always follows the bar. setVolume is sent only during a user drag, once for each
     * progress step the drag produces.
     */
    override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
        _binding?.volumeValueTv?.setText("" + progress)
        if (isTouched && seekBar != null) {
            Log.i(
                "UacManager",
                "volume changed progress: " + seekBar.progress + "  max " + seekBar.max
            )
            UacManager.getUacManager().setVolume(seekBar.progress)
        }
    }

    override fun onResume() {
        super.onResume()
    }

    /**
     * Marks the start of a user drag so onProgressChanged begins sending.
     */
    override fun onStartTrackingTouch(seekBar: SeekBar?) {
        isTouched = true
    }

    /**
     * Dismisses every dialog still showing so none outlives the visible fragment. opVoltageDialog
     * covers whichever of the op-voltage or EQ dialogs was opened last.
     */
    override fun onStop() {
        super.onStop()
        if (opVoltageDialog?.isShowing == true) {
            opVoltageDialog?.dismiss()
        }
        if (ampModeDialog?.isShowing == true) {
            ampModeDialog?.dismiss()
        }
        if (eqResetDialog?.isShowing == true) {
            eqResetDialog?.dismiss()
        }
        if (dreDialog?.isShowing == true) {
            dreDialog?.dismiss()
        }
        if (themeColorDialog?.isShowing == true) {
            themeColorDialog?.dismiss()
        }
    }

    /**
     * Ends the drag, so later programmatic progress changes are not sent.
     */
    override fun onStopTrackingTouch(seekBar: SeekBar?) {
        isTouched = false
    }

    /**
     * Fills the views from current UacManager and SpStorage values with listen false, then
     * registers with EventBus last. Sticky reports delivered during register then overwrite those
     * starting values with the latest device state.
     */
    @SuppressLint("SetTextI18n")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        _binding?.volumeSeekBar?.setOnSeekBarChangeListener(this)
        // A long press on the manufacturer label calls EqualizerManager.dumpFlash and returns
        // true, so the press counts as handled.
        _binding?.manufacturerTv?.setOnLongClickListener(object :
            View.OnLongClickListener {
            override fun onLongClick(v: View?): Boolean {
                EqualizerManager.getInstance().dumpFlash()
                Toast.makeText(requireContext(), "dumpFlash", Toast.LENGTH_SHORT).show()
                return true
            }
        })
        _binding?.productNameTv?.setText("DC04U")
        // Masking with 0xFF keeps only the low byte. For example, -1 becomes 255, which selects
        // the first filter button.
        updateDigitalFilter(UacManager.getUacManager().digitalFilter and 0xFF, false)
        updateGain(SpStorage.getInstance().dc04uGain, false)
        updateScreenRotation(SpStorage.getInstance().dc04uScreenRotation, false)
        updateSpdif(UacManager.getUacManager().codecExternal, false)
        updateMicMode(UacManager.getUacManager().micMode, false)
        _binding?.settingsOpVoltageLayout?.setOnClickListener { v: View? -> showOpVoltageDialog() }
        _binding?.settingsEqLayout?.setOnClickListener { v: View? -> showEqDialog() }
        _binding?.settingsAmpModeLayout?.setOnClickListener { v: View? -> showAmpModeDialog() }
        _binding?.settingsDreLayout?.setOnClickListener { v: View? -> showDreDialog() }
        _binding?.settingsThemeColorLayout?.setOnClickListener { v: View? -> showThemeColorDialog() }
        // The swatch comes from the stored theme colour and is clamped by updateThemeColorTips.
        updateThemeColorTips(SpStorage.getInstance().dc04uThemeColor)
        EventBus.getDefault().register(this)
    }
}

/*
 * Shows an external device's volume, filter, EQ, gain, balance, display and codec settings on one
 * screen, and sends the user's changes to UacManager. Values arrive in two ways. onViewCreated
 * first fills the controls from UacManager and SpStorage, then sticky EventBus reports (mostly
 * NativeReportEvent) overwrite them through the update* methods with listen false. Each update*
 * method that owns an interactive control removes its listener when listen is false, sets the
 * control, then attaches a listener that sends user changes to the device. Four option rows open
 * AlertDialogs whose choices go straight to UacManager, while each row's summary text changes only
 * when the device reports back.
 */
package com.lordanex.volume

import android.annotation.SuppressLint
import android.graphics.Color
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.EditText
import android.widget.RadioButton
import android.widget.RadioGroup
import android.widget.SeekBar
import android.widget.TextView
import android.widget.Toast

import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.Fragment

import com.lordanex.music.widgets.BalanceView
import com.lordanex.music.widgets.ThirdSwitchBar
import com.lordanex.volume.bean.FpgaVersionEvent
import com.lordanex.volume.bean.NativeReportEvent
import com.lordanex.volume.databinding.FragmentMacchiatoBinding
import com.lordanex.volume.eq.EqualizerManager
import com.lordanex.volume.eq.ParametricEqTypeSettingFragment

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * Implements the seek-bar callbacks itself because onViewCreated registers it as the volume bar's
 * listener; isTouched decides whether those callbacks reach the device.
 */
class MacchiatoFragment : Fragment(), SeekBar.OnSeekBarChangeListener {

    /**
     * Non-null only from onCreateView until onDestroyView; every access uses ?. so an event or
     * callback arriving after the view is gone does nothing.
     */
    private var _binding: FragmentMacchiatoBinding? = null
    /**
     * True only between onStartTrackingTouch and onStopTrackingTouch, so onProgressChanged sends
     * volume for user drags but not for progress set by onDc06VolumeEvent.
     */
    private var isTouched = false
    /**
     * Holds the op-voltage dialog and also the EQ dialog from showEqDialog, so dismiss calls
     * through this field act on whichever of the two was created last.
     */
    private var opVoltageDialog: AlertDialog? = null
    /**
     * Each dialog reference is kept so that onStop can dismiss it if it is still showing.
     */
    private var ampModeDialog: AlertDialog? = null
    private var eqResetDialog: AlertDialog? = null
    private var dreDialog: AlertDialog? = null

    /**
     * The initial choice comes from SpStorage, not from the device, and is checked before the
     * listener is set, so opening the dialog sends nothing. Picking a mode sends setAmpMode(1 or
     * 0) and closes the dialog; the amp-mode summary row changes only when a type 99 report
     * reaches updateAmpMode.
     */
    private fun showAmpModeDialog() {
        val view = LayoutInflater.from(context).inflate(R.layout.amp_mode_dialog_layout, null)
        val rg: RadioGroup = view.findViewById(R.id.rg)
        if (SpStorage.getInstance().macchiatoAmpMode == 1) {
            rg.check(R.id.rb_1)
        } else {
            rg.check(R.id.rb_0)
        }
        rg?.setOnCheckedChangeListener { _, checkedId ->
            when (checkedId) {
                R.id.rb_1 -> UacManager.getUacManager().setAmpMode(1)
                R.id.rb_0 -> UacManager.getUacManager().setAmpMode(0)
                else -> ampModeDialog?.dismiss()
            }
            ampModeDialog?.dismiss()
        }
        ampModeDialog =
            AlertDialog.Builder(requireContext()).setView(view).create().also { it.show() }
    }

    /**
     * Follows the showAmpModeDialog pattern with three levels: SpStorage's macchiatoDRE picks the
     * initial radio (values other than 1 or 2 check rb_0), and a choice sends setDRE(0, 1 or 2)
     * and then closes. The DRE summary text is refreshed only by a type 89 report through
     * updateDRE.
     */
    private fun showDreDialog() {
        val view = LayoutInflater.from(context).inflate(R.layout.dre_dialog_layout, null)
        val rg: RadioGroup = view.findViewById(R.id.rg)
        when (SpStorage.getInstance().macchiatoDRE) {
            1 -> rg.check(R.id.rb_1)
            2 -> rg.check(R.id.rb_2)
            else -> rg.check(R.id.rb_0)
        }
        rg?.setOnCheckedChangeListener { _, checkedId ->
            when (checkedId) {
                R.id.rb_1 -> UacManager.getUacManager().setDRE(1)
                R.id.rb_2 -> UacManager.getUacManager().setDRE(2)
                R.id.rb_0 -> UacManager.getUacManager().setDRE(0)
                else -> dreDialog?.dismiss()
            }
            dreDialog?.dismiss()
        }
        dreDialog =
            AlertDialog.Builder(requireContext()).setView(view).create().also { it.show() }
    }

    /**
     * Lists EQ presets 0 to 10 and preselects SpStorage's macchiatoEQ (values outside 1..10 select
     * preset 0). Presets 0 to 7 go through the group's checked-change listener, while 8 to 10 have
     * their own click listeners, which also open the parametric editor. The reset link hands over
     * to showResetEqDialog.
     */
    private fun showEqDialog() {
        val view = LayoutInflater.from(context).inflate(R.layout.eq_dialog_layout, null)
        val rg: RadioGroup = view.findViewById(R.id.eq_rg)
        val eqResetTv: TextView = view.findViewById(R.id.eq_reset_tv)
        when (SpStorage.getInstance().macchiatoEQ) {
            1 -> rg.check(R.id.eq_1_rb)
            2 -> rg.check(R.id.eq_2_rb)
            3 -> rg.check(R.id.eq_3_rb)
            4 -> rg.check(R.id.eq_4_rb)
            5 -> rg.check(R.id.eq_5_rb)
            6 -> rg.check(R.id.eq_6_rb)
            7 -> rg.check(R.id.eq_7_rb)
            8 -> rg.check(R.id.eq_8_rb)
            9 -> rg.check(R.id.eq_9_rb)
            10 -> rg.check(R.id.eq_10_rb)
            else -> rg.check(R.id.eq_0_rb)
        }

        // The EQ dialog is stored in opVoltageDialog, so this closes it before the confirmation
        // dialog opens.
        eqResetTv.setOnClickListener {
            if (opVoltageDialog?.isShowing == true) {
                opVoltageDialog?.dismiss()
            }
            showResetEqDialog()
        }
        // Attached after rg.check above, so preselecting the stored preset sends nothing. The ids
        // eq_8 to eq_10 fall into else and only close the dialog.
        rg?.setOnCheckedChangeListener { _, checkedId ->
            when (checkedId) {
                R.id.eq_1_rb -> UacManager.getUacManager().setEqualizer(1)
                R.id.eq_2_rb -> UacManager.getUacManager().setEqualizer(2)
                R.id.eq_3_rb -> UacManager.getUacManager().setEqualizer(3)
                R.id.eq_4_rb -> UacManager.getUacManager().setEqualizer(4)
                R.id.eq_5_rb -> UacManager.getUacManager().setEqualizer(5)
                R.id.eq_6_rb -> UacManager.getUacManager().setEqualizer(6)
                R.id.eq_7_rb -> UacManager.getUacManager().setEqualizer(7)
                R.id.eq_0_rb -> UacManager.getUacManager().setEqualizer(0)
                else -> opVoltageDialog?.dismiss()
            }
            opVoltageDialog?.dismiss()
        }
        // Assigned before the eq8..eq10 listeners are set up; those listeners read opVoltageDialog
        // when clicked, so the field must already hold this dialog.
        opVoltageDialog =
            AlertDialog.Builder(requireContext()).setView(view).create().also { it.show() }
        val eq8: RadioButton = view.findViewById(R.id.eq_8_rb)
        // Sends preset 8 and opens the parametric editor at index 0; presets 9 and 10 below do the
        // same with indexes 1 and 2.
        eq8.setOnClickListener {
            UacManager.getUacManager().setEqualizer(8)
            startEqFragment(0)
            if (opVoltageDialog?.isShowing == true) {
                opVoltageDialog?.dismiss()
            }
        }
        val eq9: RadioButton = view.findViewById(R.id.eq_9_rb)
        eq9.setOnClickListener {
            UacManager.getUacManager().setEqualizer(9)
            startEqFragment(1)
            if (opVoltageDialog?.isShowing == true) {
                opVoltageDialog?.dismiss()
            }
        }
        val eq10: RadioButton = view.findViewById(R.id.eq_10_rb)
        eq10.setOnClickListener {
            UacManager.getUacManager().setEqualizer(10)
            startEqFragment(2)
            if (opVoltageDialog?.isShowing == true) {
                opVoltageDialog?.dismiss()
            }
        }
    }

    /**
     * Lets the user type an op voltage between 4.0 and 6.0 with one decimal, which the confirm
     * button turns into a step count for setOpVoltage. The watcher corrects input while typing.
     * The confirm handler checks the range again because the field can still hold text the watcher
     * leaves alone, such as "-" or an empty string.
     */
    private fun showOpVoltageDialog() {
        val view =
            LayoutInflater.from(context).inflate(R.layout.op_voltage_dialog_layout, null)
        val opVoltageValueEt: EditText = view.findViewById(R.id.op_voltage_value_et)
        opVoltageValueEt.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
            }

            // Examples: "3" becomes "4.0", "7" becomes "6.0", "." fails to parse and becomes
            // "4.0", and "4.56" is cut to "4.5". Each setText runs this watcher again, but the
            // replacement is already in range with one decimal, so the second pass changes
            // nothing.
            override fun afterTextChanged(s: Editable) {
                val input = s.toString()
                // An empty field or a lone minus sign is left as it is, so the user can keep
                // typing.
                if (input.isNotEmpty() && input != "-") {
                    try {
                        val number = input.toDouble()
                        if (number < 4.0) {
                            opVoltageValueEt.setText("4.0")
                            // Index 3 puts the cursor after the last character of the
                            // three-character "4.0" or "6.0".
                            opVoltageValueEt.setSelection(3)
                            return
                        } else if (number > 6.0) {
                            opVoltageValueEt.setText("6.0")
                            opVoltageValueEt.setSelection(3)
                            return
                        }

                        // Keep at most one digit after the decimal point
                        val array = input.split(Regex("\\."), 0)
                            .dropLastWhile { it.isEmpty() }
                            .toTypedArray()
                        if (array.size > 1 && array[1].length > 1) {
                            val str = array[0] + "." + array[1][0]
                            opVoltageValueEt.setText(str)
                            opVoltageValueEt.setSelection(str.length)
                        }
                    } catch (e: NumberFormatException) {
                        opVoltageValueEt.setText("4.0")
                        opVoltageValueEt.setSelection(3)
                    }

                }
            }
        })
        view.findViewById<Button>(R.id.confirm_action_bt).setOnClickListener {
            val value: String = opVoltageValueEt.text.toString()
            try {
                val v: Double = value.toDouble()
                if (v <= 6.0 && v >= 4.0) {
                    // The voltage becomes a count of 0.1 V steps above 4.0: 4.0 gives 0, 4.5 gives
                    // 45 - 40 = 5 and 6.0 gives 20.
                    val op = ((v.times(10)).toInt() - 40)
                    UacManager.getUacManager().setOpVoltage(op)
                    opVoltageDialog?.dismiss()
                    return@setOnClickListener
                }
            } catch (e: NumberFormatException) {
                e.printStackTrace()
            }
            // Reached when the text does not parse or lies outside 4.0..6.0; the dialog stays open
            // so the user can correct it.
            Toast.makeText(
                requireContext(),
                requireContext().getString(R.string.op_voltage_value_hit),
                Toast.LENGTH_SHORT
            ).show()
        }
        view.findViewById<Button>(R.id.cancel_action_bt).setOnClickListener {
            opVoltageDialog!!.dismiss()
        }
        opVoltageDialog =
            AlertDialog.Builder(requireContext()).setView(view).create().also {
                it.show()
            }
    }

    /**
     * Asks for confirmation before EqualizerManager.eraseFlash: "Yes" erases and shows a toast,
     * "No" closes. The reference is kept so onStop can dismiss the dialog.
     */
    private fun showResetEqDialog() {
        eqResetDialog = AlertDialog.Builder(requireContext())
            .setTitle("Reset Equalizer")
            .setMessage("Are you sure to reset all equalizer parameters?")
            .setPositiveButton("Yes") { _, _ ->
                run {
                    EqualizerManager.getInstance().eraseFlash()
                    Toast.makeText(
                        requireContext(),
                        "Reset all equalizer parameters!!!",
                        Toast.LENGTH_SHORT
                    ).show()
                }
            }
            .setNegativeButton("No") { _, _ ->
                run {
                    eqResetDialog?.dismiss()
                }
            }
            .create()
        eqResetDialog?.show()
    }

    /**
     * Opens ParametricEqTypeSettingFragment in this fragment's fragment_container with the given
     * index, unless one with that tag already exists, so repeated clicks do not stack copies. The
     * transaction goes on the back stack so Back returns here. The host activity must be
     * MainActivity2, or the cast throws ClassCastException.
     */
    private fun startEqFragment(index: Int) {
        if (childFragmentManager.findFragmentByTag("ParametricEqTypeSettingFragment") == null) {
            childFragmentManager.beginTransaction()
                .replace(
                    R.id.fragment_container,
                    ParametricEqTypeSettingFragment("", index),
                    "ParametricEqTypeSettingFragment"
                )
                .addToBackStack("ParametricEqTypeSettingFragment")
                .commit()
            (activity as MainActivity2).setSettingIv()
        }
    }

    /**
     * Display only: 1 shows "Class H" and any other value shows "Class AB"; nothing is sent to the
     * device.
     */
    private fun updateAmpMode(value: Int) {
        if (value == 1) {
            _binding?.apmModeTipsTv?.setText("Class H")
        } else {
            _binding?.apmModeTipsTv?.setText("Class AB")
        }
    }

    /**
     * The device value has 10 as its centre, while the view works in offsets: 13 shows "R3" at +3,
     * 7 shows "L3" at -3, and 10 shows "L=R". The listener adds 10 back before setBalanceVolume,
     * so dragging to -3 sends 7.
     */
    private fun updateBalance(value: Int, listen: Boolean = false) {
        // Removing the listener while progress is set programmatically follows the same reason
        // given in updateDigitalFilter.
        if (!listen) {
            _binding?.balanceSeekBar?.setSeekBarProgressClickListener(null)
        }
        val offset = value - 10
        if (offset > 0) {
            _binding?.balanceValueTv?.setText("R$offset")
        } else if (offset < 0) {
            _binding?.balanceValueTv?.setText("L${-offset}")
        } else {
            _binding?.balanceValueTv?.setText("L=R")
        }
        _binding?.balanceSeekBar?.setProgress(offset)
        _binding?.balanceSeekBar?.setSeekBarProgressClickListener(object :
            BalanceView.ISeekBarProgressClickListener {
            override fun onSeekBarStart(balanceView: BalanceView?, progress: Int) {}

            override fun onSeekBarStop(balanceView: BalanceView?, progress: Int) {}

            // The label and the device value are updated on every change, not only when the drag
            // ends.
            override fun onSeekBarChanged(balanceView: BalanceView?, progress: Int) {
                UacManager.getUacManager().setBalanceVolume(progress + 10)
                if (progress > 0) {
                    _binding?.balanceValueTv?.setText("R$progress")
                } else if (progress < 0) {
                    _binding?.balanceValueTv?.setText("L${-progress}")
                } else {
                    _binding?.balanceValueTv?.setText("L=R")
                }
            }

        })
    }

    /**
     * Display only: 1 maps to the dre_on string, 2 to dre_opt, and any other value to dre_off.
     */
    private fun updateDRE(value: Int, listen: Boolean) {
        val dreStr: String
        when (value) {
            1 -> {
                dreStr = getString(R.string.dre_on)
            }
            2 -> {
                dreStr = getString(R.string.dre_opt)
            }
            else -> {
                dreStr = getString(R.string.dre_off)
            }
        }
        _binding?.dreTipsTv?.setText(dreStr)
    }

    /**
     * Radio ids are one higher than device values: value 0 selects digitalFilter1Rg, value 4
     * selects digitalFilter5Rg, and values outside 1..4 fall back to the first option. The
     * listener maps ids back the same way, so checking digitalFilter3Rg sends setDigitalFilter(2).
     */
    private fun updateDigitalFilter(value: Int, listen: Boolean = true) {
        val textRes: Int
        val id: Int
        when (value) {
            1 -> {
                id = R.id.digitalFilter2Rg
                textRes = R.string.digital_filter_dc07pro_two
            }
            2 -> {
                id = R.id.digitalFilter3Rg
                textRes = R.string.digital_filter_dc07pro_three
            }
            3 -> {
                id = R.id.digitalFilter4Rg
                textRes = R.string.digital_filter_dc07pro_four
            }
            4 -> {
                id = R.id.digitalFilter5Rg
                textRes = R.string.digital_filter_dc07pro_five
            }
            else -> {
                id = R.id.digitalFilter1Rg
                textRes = R.string.digital_filter_dc07pro_one
            }
        }
        // With listen false (as in device reports and first setup), the listener is removed
        // before check(). The programmatic selection then reaches no listener, so the device's own
        // value is not sent back to it. The listener is attached again afterwards.
        if (!listen) {
            _binding?.digitalFilterRg?.setOnCheckedChangeListener(null)
        }
        _binding?.digitalFilterRg?.check(id)
        _binding?.digitalFilterValueTv?.setText(textRes)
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
     * Display only: values 1 to 10 pick their preset label and any other value shows the eq_off
     * string.
     */
    private fun updateEQ(value: Int, listen: Boolean) {
        val eqStr: String
        when (value) {
            1 -> {
                eqStr = getString(R.string.eq_one)
            }
            2 -> {
                eqStr = getString(R.string.eq_two)
            }
            3 -> {
                eqStr = getString(R.string.eq_three)
            }
            4 -> {
                eqStr = getString(R.string.eq_four)
            }
            5 -> {
                eqStr = getString(R.string.eq_five)
            }
            6 -> {
                eqStr = getString(R.string.eq_six)
            }
            7 -> {
                eqStr = getString(R.string.eq_seven)
            }
            8 -> {
                eqStr = getString(R.string.eq8)
            }
            9 -> {
                eqStr = getString(R.string.eq9)
            }
            10 -> {
                eqStr = getString(R.string.eq10)
            }
            else -> {
                eqStr = getString(R.string.eq_off)
            }
        }
        _binding?.eqTipsTv?.setText(eqStr)
    }

    /**
     * The value (0, 1 or 2) positions the three-way switch and its label; with listen false, the
     * touch listener is removed during setStatus. After that, each touch position relabels the
     * switch and sends setGain with 0 for top, 1 for middle and 2 for end.
     */
    private fun updateGain(value: Int, listen: Boolean = true) {
        if (!listen) {
            _binding?.gainThirdSwitchBar?.setSeekTouchListener(null)
        }
        _binding?.gainThirdSwitchBar?.setStatus(value)
        updateThreeGainTipsViewStatus(value)
        _binding?.gainThirdSwitchBar?.setSeekTouchListener(object :
            ThirdSwitchBar.SeekTouchListener {
            override fun touchTop(seekBar: SeekBar?) {
                updateThreeGainTipsViewStatus(0, true)
            }

            override fun touchMiddle(seekBar: SeekBar?) {
                updateThreeGainTipsViewStatus(1, true)
            }

            override fun touchEnd(seekBar: SeekBar?) {
                updateThreeGainTipsViewStatus(2, true)
            }

        });
    }

    /**
     * Uses the remove, check and reattach pattern for three languages: values 1 and 2 select their
     * radios, any other value selects language0Rg, and a user pick sends setLanguage with the
     * matching number.
     */
    private fun updateLanguage(value: Int, listen: Boolean = false) {
        if (!listen) {
            _binding?.languageRg?.setOnCheckedChangeListener(null)
        }
        when (value) {
            1 -> _binding?.languageRg?.check(R.id.language1Rg)
            2 -> _binding?.languageRg?.check(R.id.language2Rg)
            else -> _binding?.languageRg?.check(R.id.language0Rg)
        }
        _binding?.languageRg?.setOnCheckedChangeListener { _, checkedId ->
            when (checkedId) {
                R.id.language1Rg -> {
                    UacManager.getUacManager().setLanguage(1)
                }
                R.id.language2Rg -> {
                    UacManager.getUacManager().setLanguage(2)
                }
                else -> {
                    UacManager.getUacManager().setLanguage(0)
                }
            }
        }
    }

    /**
     * Shows 1 as enabled and any other value as disabled; the listener sends setMicMode and keeps
     * the label in step.
     */
    private fun updateMicMode(value: Int, listen: Boolean = false) {
        if (!listen) {
            _binding?.micModeSwitch?.setOnCheckedChangeListener(null)
        }
        // Setting isChecked here reaches the listener only when listen is true. Otherwise the
        // listener was cleared above.
        _binding?.micModeSwitch?.isChecked = value == 1
        if (value == 1) {
            _binding?.micModeSwitchTv?.setText(R.string.enable)
        } else {
            _binding?.micModeSwitchTv?.setText(R.string.disable)
        }
        _binding?.micModeSwitch?.setOnCheckedChangeListener { buttonView, isChecked ->
            if (isChecked) {
                UacManager.getUacManager().setMicMode(1)
                _binding?.micModeSwitchTv?.setText(R.string.enable)
                if (UacManager.getUacManager().codecExternal == 1) {
                    // Mic mode and the external codec switch are not both left on. updateSpdif is
                    // called with listen = true, so the codec switch keeps its listener.
                    // Unchecking the switch then fires that listener, which sends
                    // setCodecExternal(0) to the device.
                    updateSpdif(0, true)
                }
            } else {
                UacManager.getUacManager().setMicMode(0)
                _binding?.micModeSwitchTv?.setText(R.string.disable)
            }
        }
    }

    /**
     * Reverses the op-voltage dialog's conversion: a reported 5 shows "4.5V" and 20 shows "6.0V".
     * String.format uses the default locale, so the decimal separator follows it.
     */
    private fun updateOpVoltage(value: Int) {
        val formatted = String.format("%.1f", 4 + (value.times(0.1f)))
        val text = "${formatted}V"
        _binding?.opVoltageTipsTv?.setText(text)
    }

    /**
     * Follows the updateMicMode pattern for screen rotation, with on/off labels and
     * setScreenRotation(1 or 0).
     */
    private fun updateScreenRotation(value: Int, listen: Boolean = true) {
        if (!listen) {
            _binding?.screenRotateSwitch?.setOnCheckedChangeListener(null)
        }
        _binding?.screenRotateSwitch?.isChecked = value == 1
        if (value == 1) {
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
     * Four screen-time options: values 1 to 3 select their radios and any other value selects
     * screenTime0Rg; a user pick sends setScreenTime with the matching number.
     */
    private fun updateScreenTime(value: Int, listen: Boolean = false) {
        if (!listen) {
            _binding?.screenTimeRg?.setOnCheckedChangeListener(null)
        }
        when (value) {
            1 -> _binding?.screenTimeRg?.check(R.id.screenTime1Rg)
            2 -> _binding?.screenTimeRg?.check(R.id.screenTime2Rg)
            3 -> _binding?.screenTimeRg?.check(R.id.screenTime3Rg)
            else -> _binding?.screenTimeRg?.check(R.id.screenTime0Rg)
        }
        _binding?.screenTimeRg?.setOnCheckedChangeListener { _, checkedId ->
            when (checkedId) {
                R.id.screenTime1Rg -> {
                    UacManager.getUacManager().setScreenTime(1)
                }
                R.id.screenTime2Rg -> {
                    UacManager.getUacManager().setScreenTime(2)
                }
                R.id.screenTime3Rg -> {
                    UacManager.getUacManager().setScreenTime(3)
                }
                else -> {
                    UacManager.getUacManager().setScreenTime(0)
                }
            }
        }
    }

    /**
     * Drives the codec-external switch. The default listen is true, unlike updateMicMode, so a
     * call without that argument keeps any listener attached, and the isChecked change then sends
     * setCodecExternal.
     */
    private fun updateSpdif(value: Int, listen: Boolean = true) {
        if (!listen) {
            _binding?.codecExternalSwitch?.setOnCheckedChangeListener(null)
        }
        _binding?.codecExternalSwitch?.isChecked = value == 1
        if (value == 1) {
            _binding?.codecExternalSwitchTv?.setText(R.string.on)
        } else {
            _binding?.codecExternalSwitchTv?.setText(R.string.off)
        }

        _binding?.codecExternalSwitch?.setOnCheckedChangeListener { buttonView, isChecked ->
            if (isChecked) {
                UacManager.getUacManager().setCodecExternal(1)
                _binding?.codecExternalSwitchTv?.setText(R.string.on)
                if (UacManager.getUacManager().micMode == 1) {
                    // This mirrors the mic-mode handler. Because listen = true keeps the mic
                    // switch's listener attached, unchecking it sends setMicMode(0) to the device.
                    updateMicMode(0, true)
                }
            } else {
                UacManager.getUacManager().setCodecExternal(0)
                _binding?.codecExternalSwitchTv?.setText(R.string.off)
            }
        }
    }

    /**
     * Shared by updateGain and its touch listener: status 1 and 2 label middle and high, and
     * anything else labels low. Only the touch path passes isUpdateDevice true, so a reported gain
     * is shown without being sent back.
     */
    private fun updateThreeGainTipsViewStatus(status: Int, isUpdateDevice: Boolean = false) {
        when (status) {
            1 -> _binding?.gainTipsTv?.setText(R.string.settings_gain_middle)
            2 -> _binding?.gainTipsTv?.setText(R.string.settings_gain_high)
            else -> _binding?.gainTipsTv?.setText(R.string.settings_gain_low)
        }
        if (isUpdateDevice) {
            UacManager.getUacManager().setGain(status)
        }
    }

    private fun updateUacVersion(value: Int, listen: Boolean = false) {
    }

    /**
     * Only inflates the layout; listeners and initial values are set in onViewCreated once
     * _binding exists.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        _binding = FragmentMacchiatoBinding.inflate(inflater, container, false)
        return _binding?.root
    }

    /**
     * Sticky, so the latest volume is applied as soon as the fragment registers. isTouched is
     * false at that point, so onProgressChanged only updates the number text.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    fun onDc06VolumeEvent(event: Dc06VolumeEvent?) {
        _binding?.volumeSeekBar?.setProgress(event!!.volume)
    }

    /**
     * Unregistering before _binding is cleared stops EventBus from calling the handlers for a
     * destroyed view; the next onViewCreated registers again.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        EventBus.getDefault().unregister(this)
        _binding = null
    }

    /**
     * Appends the reported FPGA version to the version string in fpgaVersionTv.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    fun onFpgaVersionEvent(event: FpgaVersionEvent?) {
        if (event != null) {
            _binding?.fpgaVersionTv?.setText(getString(R.string.version) + event.fpgaVersion)
        }
    }

    /**
     * Each report type carries up to four values (value to value3) and passes them to the update
     * methods with listen false, so showing device state never sends it back. Type -1 only
     * recolours the manufacturer and product names: value -1 sets #FF0000, 0 sets #ebebeb, and
     * other values leave them unchanged. Null events are logged and dropped.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    fun onNativeReportEvent(nativeReportEvent: NativeReportEvent?) {
        Log.d(
            "UacManager",
            "onNativeReportEvent ${nativeReportEvent?.let { IConstants.idToString(it.type.toByte()) }}"
        )
        if (nativeReportEvent == null) {
            return
        }
        when (nativeReportEvent.type) {
            // For example, type 89 with value 2, value1 5 and value2 1 selects digitalFilter3Rg,
            // shows the eq_five label and sets the DRE text to dre_on.
            89 -> {
                updateDigitalFilter(nativeReportEvent.value, false)
                updateEQ(nativeReportEvent.value1, false)
                updateDRE(nativeReportEvent.value2, false)
            }
            96 -> {
                updateSpdif(nativeReportEvent.value, false)
                updateBalance(nativeReportEvent.value1, false)
                updateGain(nativeReportEvent.value2, false)
            }
            97 -> {
                updateScreenRotation(nativeReportEvent.value, false)
                updateOpVoltage(nativeReportEvent.value1)
                updateScreenTime(nativeReportEvent.value2, false)
                updateLanguage(nativeReportEvent.value3, false)
            }
            99 -> {
                updateUacVersion(nativeReportEvent.value, false)
                updateAmpMode(nativeReportEvent.value1)
                updateMicMode(nativeReportEvent.value2, false)
            }
            -1 -> {
                when (nativeReportEvent.value) {
                    -1 -> {
                        _binding?.manufacturerTv?.setTextColor(Color.parseColor("#FF0000"))
                        _binding?.productNameTv?.setTextColor(Color.parseColor("#FF0000"))
                    }
                    0 -> {
                        _binding?.manufacturerTv?.setTextColor(Color.parseColor("#ebebeb"))
                        _binding?.productNameTv?.setTextColor(Color.parseColor("#ebebeb"))
                    }
                    else -> {
                    }
                }
            }
            else -> {
            }
        }
    }

    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    fun onNormalVolumeEvent(volume: NormalVolumeEvent) {
    }

    /**
     * Updates the number on every change but sends setVolume only during a touch drag.
     */
    override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
        _binding?.volumeValueTv?.setText("$progress")
        if (isTouched && seekBar != null) {
            Log.i(
                "UacManager",
                "volume changed progress: ${seekBar.progress}  max ${seekBar.max}"
            )
            UacManager.getUacManager().setVolume(seekBar.progress)
        }
    }

    override fun onResume() {
        super.onResume()
    }

    override fun onStartTrackingTouch(seekBar: SeekBar?) {
        isTouched = true
    }

    /**
     * Dismisses each tracked dialog that is still showing. Because the EQ dialog shares
     * opVoltageDialog, an EQ dialog opened last is covered by the first check.
     */
    override fun onStop() {
        super.onStop()
        if (opVoltageDialog != null && opVoltageDialog!!.isShowing) {
            opVoltageDialog!!.dismiss()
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
    }

    override fun onStopTrackingTouch(seekBar: SeekBar?) {
        isTouched = false
    }

    /**
     * Order matters here. The controls are filled from UacManager and SpStorage with listen false,
     * and their listeners are attached, before EventBus.register. Registering delivers any sticky
     * reports at once, and those reports overwrite the initial values.
     */
    @SuppressLint("SetTextI18n")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        _binding?.volumeSeekBar?.setOnSeekBarChangeListener(this)//此处监听加载出来的seekBar
        _binding?.manufacturerTv?.setOnLongClickListener(object : View.OnLongClickListener {
            override fun onLongClick(v: View?): Boolean {
                // Long-pressing the manufacturer name calls EqualizerManager.dumpFlash and shows a
                // toast to confirm.
                EqualizerManager.getInstance().dumpFlash()
                Toast.makeText(requireContext(), "dumpFlash", Toast.LENGTH_SHORT).show()
                return true
            }
        })
        // and 0xff keeps the low byte, so -1 becomes 255, which falls back to the first filter
        // option.
        updateDigitalFilter(UacManager.getUacManager().digitalFilter and 0xff, false)
        updateGain(SpStorage.getInstance().macchiatoGain, false)
        updateScreenRotation(SpStorage.getInstance().macchiatoScreenRotation, false)
        updateSpdif(UacManager.getUacManager().codecExternal, false)
        updateMicMode(UacManager.getUacManager().micMode, false)
        _binding?.settingsOpVoltageLayout?.setOnClickListener {
            showOpVoltageDialog()
        }
        _binding?.settingsEqLayout?.setOnClickListener {
            showEqDialog()
        }
        _binding?.settingsAmpModeLayout?.setOnClickListener {
            showAmpModeDialog()
        }
        _binding?.settingsDreLayout?.setOnClickListener {
            showDreDialog()
        }
        EventBus.getDefault().register(this)
    }
}

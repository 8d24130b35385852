/*
 * A settings screen for a connected device. It shows digital filter, equalizer, balance, DAC gain,
 * three-step gain, screen rotation, screen time, language, mic mode and volume, and sends user
 * changes through UacManager. Starting values come from SpStorage and UacManager in onViewCreated.
 * Later values arrive as sticky EventBus events, and onNativeReportEvent routes them to the update
 * methods by report type. Most update methods take a value, remove their control's listener when
 * listen is false, set the control, and then attach a listener that sends the user's choice back,
 * so device reports are shown without being echoed. The equalizer is picked in a dialog, whose
 * last three choices also open a parametric settings page in a child fragment.
 */
package com.lordanex.volume

import android.annotation.SuppressLint
import android.graphics.Color
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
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
import com.lordanex.volume.databinding.FragmentD18Binding
import com.lordanex.volume.eq.EqualizerManager
import com.lordanex.volume.eq.ParametricEqTypeSettingFragment

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * Also acts as the volume SeekBar's listener, so the tracking callbacks and onProgressChanged
 * below share the isTouched field.
 */
class D18Fragment : Fragment(), SeekBar.OnSeekBarChangeListener {

    /**
     * Kept so that the radio listeners can close the picker after a choice, and so that
     * onDestroyView can dismiss it if it is still showing.
     */
    private var eqDialog: AlertDialog? = null
    /**
     * Replaced each time showResetEqDialog runs. Its No button and onDestroyView dismiss it
     * through this field.
     */
    private var eqResetDialog: AlertDialog? = null
    /**
     * Non-null only between onCreateView and onDestroyView. Every view access goes through ?., so
     * an event or listener that runs after teardown does nothing.
     */
    private var _binding: FragmentD18Binding? = null
    /**
     * True only between onStartTrackingTouch and onStopTrackingTouch. onProgressChanged sends the
     * volume to the device only while this is set, so progress set in code stays local.
     */
    private var isTouched: Boolean = false

    private fun showEqDialog() {
        val contentView: View =
            LayoutInflater.from(context).inflate(R.layout.eq_dialog_layout, null)
        val eqRg = contentView.findViewById<RadioGroup>(R.id.eq_rg)
        val resetEqTv = contentView.findViewById<TextView>(R.id.eq_reset_tv)
        // The stored value picks the checked button before any listener is attached, so this first
        // check sends nothing. Values 1 to 10 have their own button. 0 and any other value, such
        // as 11 or -1, check eq_0_rb.
        val currentEq = SpStorage.getInstance().d18EQ
        when (currentEq) {
            1 -> {
                eqRg.check(R.id.eq_1_rb)
            }

            2 -> {
                eqRg.check(R.id.eq_2_rb)
            }

            3 -> {
                eqRg.check(R.id.eq_3_rb)
            }

            4 -> {
                eqRg.check(R.id.eq_4_rb)
            }

            5 -> {
                eqRg.check(R.id.eq_5_rb)
            }

            6 -> {
                eqRg.check(R.id.eq_6_rb)
            }

            7 -> {
                eqRg.check(R.id.eq_7_rb)
            }

            8 -> {
                eqRg.check(R.id.eq_8_rb)
            }

            9 -> {
                eqRg.check(R.id.eq_9_rb)
            }

            10 -> {
                eqRg.check(R.id.eq_10_rb)
            }

            else -> {
                eqRg.check(R.id.eq_0_rb)
            }
        }
        // Closing the picker first leaves only the reset confirmation on screen.
        resetEqTv.setOnClickListener {
            if (eqDialog != null && eqDialog!!.isShowing) {
                eqDialog?.dismiss()
            }
            showResetEqDialog()
        }
        // Buttons 0 to 7 send their index at once. For 8 to 10 this listener only reaches the else
        // branch and dismisses, so sending is left to their click listeners below.
        eqRg.setOnCheckedChangeListener { _, checkedId ->
            when (checkedId) {
                R.id.eq_0_rb -> {
                    UacManager.getUacManager().setEqualizer(0)
                }

                R.id.eq_1_rb -> {
                    UacManager.getUacManager().setEqualizer(1)
                }

                R.id.eq_2_rb -> {
                    UacManager.getUacManager().setEqualizer(2)
                }

                R.id.eq_3_rb -> {
                    UacManager.getUacManager().setEqualizer(3)
                }

                R.id.eq_4_rb -> {
                    UacManager.getUacManager().setEqualizer(4)
                }

                R.id.eq_5_rb -> {
                    UacManager.getUacManager().setEqualizer(5)
                }

                R.id.eq_6_rb -> {
                    UacManager.getUacManager().setEqualizer(6)
                }

                R.id.eq_7_rb -> {
                    UacManager.getUacManager().setEqualizer(7)
                }

                else -> {
                    if (eqDialog != null) {
                        eqDialog?.dismiss()
                    }
                }
            }
            // The label is refreshed from SpStorage, not from checkedId, so it shows whatever
            // storage holds at this moment.
            updateEQ(SpStorage.getInstance().d18EQ, false)
            if (eqDialog != null) {
                eqDialog!!.dismiss()
            }
        }
        eqDialog = AlertDialog.Builder(requireContext()).setView(contentView).create()
        eqDialog!!.show()
        val equalizer8 = contentView.findViewById<RadioButton>(R.id.eq_8_rb)
        val equalizer9 = contentView.findViewById<RadioButton>(R.id.eq_9_rb)
        val equalizer10 = contentView.findViewById<RadioButton>(R.id.eq_10_rb)
        // The parametric presets open their settings page instead of applying directly
        equalizer8.setOnClickListener(View.OnClickListener {
            // Preset 8 opens parametric type 0, and presets 9 and 10 below open types 1 and 2.
            // startEqFragment therefore gets the preset number minus 8.
            UacManager.getUacManager().setEqualizer(8)
            updateEQ(8, false)
            startEqFragment(0)
            if (eqDialog != null) {
                eqDialog!!.dismiss()
            }
        })
        equalizer9.setOnClickListener(View.OnClickListener {
            UacManager.getUacManager().setEqualizer(9)
            updateEQ(9, false)
            startEqFragment(1)
            if (eqDialog != null) {
                eqDialog!!.dismiss()
            }
        })
        equalizer10.setOnClickListener(View.OnClickListener {
            UacManager.getUacManager().setEqualizer(10)
            updateEQ(10, false)
            startEqFragment(2)
            if (eqDialog != null) {
                eqDialog!!.dismiss()
            }
        })
    }

    private fun showResetEqDialog() {
        // Yes calls EqualizerManager.eraseFlash and shows a toast. Either button closes the dialog
        // afterwards.
        eqResetDialog =
            AlertDialog.Builder(requireContext()).setTitle("Reset Equalizer").setMessage("Are you sure to reset all equalizer parameters?")
                .setPositiveButton("Yes") { _, _ ->
                    EqualizerManager.getInstance().eraseFlash()
                    Toast.makeText(
                        requireContext(), "Reset all equalizer parameters!!!", Toast.LENGTH_SHORT
                    ).show()
                }.setNegativeButton("No") { _, _ ->
                    eqResetDialog?.dismiss()
                }.create()
        eqResetDialog?.show()
    }

    private fun startEqFragment(type: Int) {
        // The tag lookup stops a second settings page from being stacked. If one is already
        // attached, nothing happens.
        val fragment: Fragment? =
            childFragmentManager.findFragmentByTag("ParametricEqTypeSettingFragment")
        if (fragment == null) {
            // addToBackStack lets Back pop the settings page off the container. After the commit,
            // the activity is cast to MainActivity2 to call setSettingIv.
            childFragmentManager.beginTransaction().replace(
                R.id.fragment_container, ParametricEqTypeSettingFragment(
                    "", type
                ), "ParametricEqTypeSettingFragment"
            ).addToBackStack("ParametricEqTypeSettingFragment").commit()
            (activity as MainActivity2).setSettingIv()
        }
    }

    private fun updateBalance(balance: Int, listen: Boolean = false) {
        var balance = balance
        // When listen is false, the listener is removed first so that setting progress in code is
        // not sent back to the device.
        if (!listen) {
            _binding?.balanceSeekBar?.setSeekBarProgressClickListener(null)
        }
        // The device reports balance with centre at 10
        balance = balance - 10
        // Example: a report of 13 gives 3, shown as R3; a report of 7 gives -3, shown as L3; a
        // report of 10 gives 0, shown as L=R. The bar takes the centred value.
        if (balance > 0) {
            _binding?.balanceValueTv?.text = "R$balance"
        } else if (balance < 0) {
            _binding?.balanceValueTv?.text = "L" + (-balance)
        } else {
            _binding?.balanceValueTv?.text = "L=R"
        }
        _binding?.balanceSeekBar?.setProgress(balance)
        // The listener is attached again on every call, whatever listen was, so later user moves
        // still reach the device.
        _binding?.balanceSeekBar?.setSeekBarProgressClickListener(object :
            BalanceView.ISeekBarProgressClickListener {
            override fun onSeekBarChanged(v: BalanceView?, progress: Int) {
                // Adds the 10 back, so progress -3 sends 7. This is the same scale that
                // updateBalance reads.
                UacManager.getUacManager().setBalanceVolume(progress + 10)
                if (progress > 0) {
                    _binding?.balanceValueTv?.text = "R$progress"
                } else if (progress < 0) {
                    _binding?.balanceValueTv?.text = "L" + (-progress)
                } else {
                    _binding?.balanceValueTv?.text = "L=R"
                }
            }

            override fun onSeekBarStart(v: BalanceView?, progress: Int) {

            }

            override fun onSeekBarStop(v: BalanceView?, progress: Int) {

            }

        })
    }

    private fun updateDacGain(dacGain: Int, listen: Boolean = true) {
        // When listen is false, the listener is removed first so that setting isChecked in code does
        // not call setDacGain again. Any value other than 1 counts as low gain.
        if (!listen) {
            _binding?.dacGainSwitch?.setOnCheckedChangeListener(null)
        }
        _binding?.dacGainSwitch?.isChecked = dacGain == 1
        if (dacGain == 1) {
            _binding?.dacGainTipsTv?.setText(R.string.settings_gain_high)
        } else {
            _binding?.dacGainTipsTv?.setText(R.string.settings_gain_low)
        }
        // Reattached on every call. A user toggle sends 1 for high or 0 for low and updates the
        // tip text itself.
        _binding?.dacGainSwitch?.setOnCheckedChangeListener { _, isChecked ->
            if (isChecked) {
                UacManager.getUacManager().setDacGain(1)
                _binding?.dacGainTipsTv?.setText(R.string.settings_gain_high)
            } else {
                UacManager.getUacManager().setDacGain(0)
                _binding?.dacGainTipsTv?.setText(R.string.settings_gain_low)
            }
        }
    }

    private fun updateDigitalFilter(filter: Int, listen: Boolean = true) {
        // When listen is false, the listener is removed before check() so the report is not sent
        // back as a new filter command.
        if (!listen) {
            _binding?.digitalFilterRg?.setOnCheckedChangeListener(null)
        }
        // The mapping from value to button does not follow label order. 1 shows the _four string,
        // 2 shows _three, 3 shows _two, 4 shows _five, and 0 or any other value shows _one. The
        // listener below uses the same pairs in reverse, so both tables must change together.
        when (filter) {
            1 -> {
                _binding?.digitalFilterRg?.check(R.id.digitalFilter2Rg)
                _binding?.digitalFilterValueTv?.setText(R.string.digital_filter_dx160_four)
            }

            2 -> {
                _binding?.digitalFilterRg?.check(R.id.digitalFilter3Rg)
                _binding?.digitalFilterValueTv?.setText(R.string.digital_filter_dx160_three)
            }

            3 -> {
                _binding?.digitalFilterRg?.check(R.id.digitalFilter4Rg)
                _binding?.digitalFilterValueTv?.setText(R.string.digital_filter_dx160_two)
            }

            4 -> {
                _binding?.digitalFilterRg?.check(R.id.digitalFilter5Rg)
                _binding?.digitalFilterValueTv?.setText(R.string.digital_filter_dx160_five)
            }

            else -> {
                _binding?.digitalFilterRg?.check(R.id.digitalFilter1Rg)
                _binding?.digitalFilterValueTv?.setText(R.string.digital_filter_dx160_one)
            }
        }
        // digitalFilter1Rg and any id not listed send 0.
        _binding?.digitalFilterRg?.setOnCheckedChangeListener { _, checkedId ->
            when (checkedId) {
                R.id.digitalFilter2Rg -> {
                    UacManager.getUacManager().setDigitalFilter(1)
                    _binding?.digitalFilterValueTv?.setText(R.string.digital_filter_dx160_four)
                }

                R.id.digitalFilter3Rg -> {
                    UacManager.getUacManager().setDigitalFilter(2)
                    _binding?.digitalFilterValueTv?.setText(R.string.digital_filter_dx160_three)
                }

                R.id.digitalFilter4Rg -> {
                    UacManager.getUacManager().setDigitalFilter(3)
                    _binding?.digitalFilterValueTv?.setText(R.string.digital_filter_dx160_two)
                }

                R.id.digitalFilter5Rg -> {
                    UacManager.getUacManager().setDigitalFilter(4)
                    _binding?.digitalFilterValueTv?.setText(R.string.digital_filter_dx160_five)
                }


                else -> {
                    UacManager.getUacManager().setDigitalFilter(0)
                    _binding?.digitalFilterValueTv?.setText(R.string.digital_filter_dx160_one)
                }
            }
        }
    }

    private fun updateEQ(eq: Int, listen: Boolean) {
        // Only the label changes here; nothing is sent to the device. 0 and any value outside 1 to
        // 10 show the eq_off text.
        val eqString: String = when (eq) {
            1 -> {
                getString(R.string.eq_one)
            }

            2 -> {
                getString(R.string.eq_two)
            }

            3 -> {
                getString(R.string.eq_three)
            }

            4 -> {
                getString(R.string.eq_four)
            }

            5 -> {
                getString(R.string.eq_five)
            }

            6 -> {
                getString(R.string.eq_six)
            }

            7 -> {
                getString(R.string.eq_seven)
            }

            8 -> {
                getString(R.string.eq8)
            }

            9 -> {
                getString(R.string.eq9)
            }

            10 -> {
                getString(R.string.eq10)
            }

            else -> {
                getString(R.string.eq_off)
            }
        }
        _binding?.eqTipsTv?.text = eqString

    }

    private fun updateGain(gain: Int, listen: Boolean = true) {
        if (!listen) {
            _binding?.gainThirdSwitchBar?.setSeekTouchListener(null)
        }
        // Shows the step held in SpStorage's d18Gain. 0, 1 and 2 read as low, middle and high in
        // updateThreeGainTipsViewStatus.
        _binding?.gainThirdSwitchBar?.setStatus(SpStorage.getInstance().d18Gain)
        updateThreeGainTipsViewStatus(SpStorage.getInstance().d18Gain)
        // Touching the end, the middle or the top of the bar picks step 2, 1 or 0. save is true,
        // so the step is sent through setGain together with the tip change.
        _binding?.gainThirdSwitchBar?.setSeekTouchListener(object :
            ThirdSwitchBar.SeekTouchListener {
            override fun touchEnd(bar: SeekBar?) {
                updateThreeGainTipsViewStatus(2, true)//设置增益
            }

            override fun touchMiddle(bar: SeekBar?) {
                updateThreeGainTipsViewStatus(1, true)//设置增益
            }

            override fun touchTop(bar: SeekBar?) {
                updateThreeGainTipsViewStatus(0, true)//设置增益
            }

        })
    }

    private fun updateLanguage(language: Int, listen: Boolean = false) {
        // When listen is false, the listener is removed before check() so the report does not echo
        // back. 1 and 2 select their own buttons. Every other value selects button 0.
        if (!listen) {
            _binding?.languageRg?.setOnCheckedChangeListener(null)
        }
        when (language) {
            1 -> {
                _binding?.languageRg?.check(R.id.language1Rg)
            }

            2 -> {
                _binding?.languageRg?.check(R.id.language2Rg)
            }

            else -> {
                _binding?.languageRg?.check(R.id.language0Rg)
            }
        }
        // Checked ids map back to the same numbers. language0Rg and any unmatched id send 0.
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

    private fun updateMicMode(mode: Int, listen: Boolean = false) {
        // When listen is false, the listener is removed first. Only 1 counts as enabled.
        if (!listen) {
            _binding?.micModeSwitch?.setOnCheckedChangeListener(null)
        }
        _binding?.micModeSwitch?.isChecked = mode == 1
        if (mode == 1) {
            _binding?.micModeSwitchTv?.setText(R.string.enable)
        } else {
            _binding?.micModeSwitchTv?.setText(R.string.disable)
        }
        // A user toggle sends 1 or 0 and sets the text here, because the text is otherwise set
        // only when a value arrives.
        _binding?.micModeSwitch?.setOnCheckedChangeListener { _, isChecked ->
            if (isChecked) {
                UacManager.getUacManager().setMicMode(1)
                _binding?.micModeSwitchTv?.setText(R.string.enable)
            } else {
                UacManager.getUacManager().setMicMode(0)
                _binding?.micModeSwitchTv?.setText(R.string.disable)
            }
        }
    }

    private fun updateScreenRotation(rotation: Int, listen: Boolean = true) {
        // When listen is false, the listener is removed first. Only 1 counts as on.
        if (!listen) {
            _binding?.screenRotateSwitch?.setOnCheckedChangeListener(null)
        }
        _binding?.screenRotateSwitch?.isChecked = rotation == 1
        if (rotation == 1) {
            _binding?.screenRotateSwitchTv?.setText(R.string.on)
        } else {
            _binding?.screenRotateSwitchTv?.setText(R.string.off)
        }
        // Same pattern as the mic switch: a toggle sends 1 or 0 and updates the on/off text.
        _binding?.screenRotateSwitch?.setOnCheckedChangeListener { _, isChecked ->
            if (isChecked) {
                UacManager.getUacManager().setScreenRotation(1)
                _binding?.screenRotateSwitchTv?.setText(R.string.on)
            } else {
                UacManager.getUacManager().setScreenRotation(0)
                _binding?.screenRotateSwitchTv?.setText(R.string.off)
            }
        }
    }

    private fun updateScreenTime(time: Int, listen: Boolean = false) {
        // When listen is false, the listener is removed before check(). 1..3 select their own
        // buttons. Every other value selects button 0.
        if (!listen) {
            _binding?.screenTimeRg?.setOnCheckedChangeListener(null)
        }
        when (time) {
            1 -> {
                _binding?.screenTimeRg?.check(R.id.screenTime1Rg)
            }

            2 -> {
                _binding?.screenTimeRg?.check(R.id.screenTime2Rg)
            }

            3 -> {
                _binding?.screenTimeRg?.check(R.id.screenTime3Rg)
            }

            else -> _binding?.screenTimeRg?.check(R.id.screenTime0Rg)
        }
        // The same pairs as above in reverse. screenTime0Rg and any unmatched id send 0.
        _binding?.screenTimeRg?.setOnCheckedChangeListener { group, checkedId ->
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

    private fun updateThreeGainTipsViewStatus(status: Int, save: Boolean = false) {
        // 1 shows middle, 2 shows high, and 0 or any other value shows low. With save true the
        // same status is passed to setGain, so the label and the sent value match.
        when (status) {
            1 -> {
                _binding?.gainTipsTv?.setText(R.string.settings_gain_middle)
            }

            2 -> {
                _binding?.gainTipsTv?.setText(R.string.settings_gain_high)
            }

            else -> _binding?.gainTipsTv?.setText(R.string.settings_gain_low)
        }
        if (save) {
            UacManager.getUacManager().setGain(status)
        }
    }

    private fun updateUacVersion(version: Int, listen: Boolean = false) {

    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        // attachToParent is false because the fragment manager adds the returned root to the
        // container itself.
        _binding = FragmentD18Binding.inflate(inflater, container, false)
        return _binding?.root
    }

    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    fun onDc06VolumeEvent(event: Dc06VolumeEvent?) {
        // Setting progress here runs onProgressChanged, which only updates the number label unless
        // the user is dragging the bar at that moment.
        _binding?.volumeSeekBar?.progress = event!!.volume
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The dialogs are closed before the view goes away so that no dialog window outlives it.
        // The fields are then cleared.
        if (eqDialog != null && eqDialog!!.isShowing) {
            eqDialog?.dismiss()
        }
        if (eqResetDialog != null && eqResetDialog!!.isShowing) {
            eqResetDialog?.dismiss()
        }
        eqDialog = null
        eqResetDialog = null
        // Pairs with the register call at the end of onViewCreated, so no handler runs once
        // _binding is null. A recreated view registers again.
        EventBus.getDefault().unregister(this)
        _binding = null
    }

    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    fun onFpgaVersionEvent(event: FpgaVersionEvent?) {
        if (event != null) {
            // The label is the version string followed by the reported fpgaVersion.
            _binding?.fpgaVersionTv?.text = getString(R.string.version) + event.fpgaVersion
        }
    }

    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    fun onNativeReportEvent(nativeReportEvent: NativeReportEvent?) {
        // Logs the type through IConstants.idToString. With a null event, the message ends in
        // null.
        Log.d(
            "UacManager", "onNativeReportEvent " + nativeReportEvent?.let {
                IConstants.idToString(it.type.toByte())
            }
        )
        if (nativeReportEvent != null) {
            // Each report type carries several settings in value, value1, value2 and value3, and
            // all are shown with listen false so nothing is sent back. Example: a type 96 report
            // with value1 12 and value2 1 shows balance R2 and high DAC gain.
            if (89 == nativeReportEvent.type) {
                updateDigitalFilter(nativeReportEvent.value, false)
                updateEQ(nativeReportEvent.value1, false)
            } else if (nativeReportEvent.type == 96) {
                updateBalance(nativeReportEvent.value1, false)
                updateDacGain(nativeReportEvent.value2, false)
                updateGain(nativeReportEvent.value3, false)
            } else if (nativeReportEvent.type == 97) {
                updateScreenRotation(nativeReportEvent.value, false)
                updateScreenTime(nativeReportEvent.value2, false)
                updateLanguage(nativeReportEvent.value3, false)
            } else if (nativeReportEvent.type == 99) {
                updateUacVersion(nativeReportEvent.value, false)
                updateMicMode(nativeReportEvent.value2, false)
            } else if (nativeReportEvent.type == -1) {
                // For type -1, value -1 turns the manufacturer and product names red and value 0
                // turns them light grey. Any other value leaves the colours as they are.
                if (nativeReportEvent.value == -1 || nativeReportEvent.value == 0) {
                    if (nativeReportEvent.value == -1) {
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
    fun onNormalVolumeEvent(event: NormalVolumeEvent) {

    }

    override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
        // The number label follows every change, whether it comes from touch or from code.
        _binding?.volumeValueTv?.text = "" + progress
        if (isTouched && seekBar != null) {
            Log.i(
                "UacManager",
                "volume changed progress: " + seekBar.progress + "  max " + seekBar.max
            )
            // Runs on each step of a drag, so the device gets a stream of values rather than only
            // the final one.
            UacManager.getUacManager().setVolume(seekBar.progress)
        }
    }


    override fun onResume() {
        super.onResume()
    }

    override fun onStartTrackingTouch(seekBar: SeekBar?) {
        // Marks the start of a user drag, so the progress changes that follow are sent.
        isTouched = true
    }

    override fun onStop() {
        super.onStop()
    }

    override fun onStopTrackingTouch(seekBar: SeekBar?) {
        isTouched = false
    }

    @SuppressLint("SetTextI18n")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Sending depends on isTouched, which the tracking callbacks set and clear.
        _binding?.volumeSeekBar?.setOnSeekBarChangeListener(this)
        // A long press calls EqualizerManager.dumpFlash. Returning true consumes the press, so no
        // click follows it.
        _binding?.manufacturerTv?.setOnLongClickListener(object : View.OnLongClickListener {
            override fun onLongClick(view: View?): Boolean {
                EqualizerManager.getInstance().dumpFlash()
                Toast.makeText(requireContext(), "dumpFlash", Toast.LENGTH_SHORT).show()
                return true
            }

        })
        // and 0xff keeps only the low 8 bits. For example, -1 becomes 255, which falls into the
        // else branch and checks digitalFilter1Rg.
        updateDigitalFilter(
            UacManager.getUacManager().digitalFilter and 0xff,
            false
        )
        // The other controls start from SpStorage or UacManager with listen false. Balance, screen
        // time and language get no starting value here and are filled only by reports.
        updateGain(SpStorage.getInstance().d18Gain, false)
        updateDacGain(SpStorage.getInstance().d18DacGain, false)
        updateScreenRotation(SpStorage.getInstance().d18ScreenRotation, false)
        updateMicMode(UacManager.getUacManager().micMode, false)
        updateEQ(SpStorage.getInstance().d18EQ, false)
        _binding?.settingsEqLayout?.setOnClickListener { showEqDialog() }
        // Registering last means the views and listeners are ready before EventBus replays the
        // latest sticky events, which may replace the values just set.
        EventBus.getDefault().register(this)
    }

}

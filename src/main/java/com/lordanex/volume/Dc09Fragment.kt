/*
 * Shows a volume and settings screen for a USB audio device and keeps it in step with the device
 * in both directions. The view binding is inflated in onCreateView. onViewCreated fills each
 * control from values cached by UacManager or stored in SpStorage, then registers on EventBus.
 * Sticky report events then refresh the controls on the main thread. Each update method sets its
 * control to a device value, then installs a listener that sends user changes through UacManager
 * and updates the label. Passing listen as false removes the old listener before the control is
 * set, so displaying a value does not send it back.
 */
package com.lordanex.volume

import android.annotation.SuppressLint
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.SeekBar

import androidx.fragment.app.Fragment

import com.lordanex.music.widgets.BalanceView
import com.lordanex.volume.bean.FpgaVersionEvent
import com.lordanex.volume.bean.NativeReportEvent
import com.lordanex.volume.databinding.FragmentDc09Binding

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class Dc09Fragment : Fragment(), SeekBar.OnSeekBarChangeListener {
    /**
     * Holds the view binding only between onCreateView and onDestroyView and is null otherwise, so
     * every view access uses safe calls and a late event or callback does nothing.
     */
    private var _binding: FragmentDc09Binding? = null
    /**
     * True only while the user is dragging the volume seek bar: onStartTrackingTouch sets it and
     * onStopTrackingTouch clears it. onProgressChanged uses it to tell a user drag from progress
     * set by a volume event.
     */
    private var isTouched = false


    /**
     * Device balance 0..20 is shifted down by 10 to the view's signed range. Device 13 becomes 3
     * and reads "R3", device 6 becomes -4 and reads "L4", and 10 reads "L=R".
     */
    private fun updateBalance(progress: Int, listen: Boolean = false) {
        // With no listener attached during setProgress below, any callback the view raises for
        // this programmatic change has nothing to call, so the value is not sent back.
        if (!listen) {
            _binding?.balanceSeekBar?.setSeekBarProgressClickListener(null)
        }
        // Device balance is 0..20 with 10 as centre
        val realProgress = progress - 10
        if (realProgress > 0) {
            _binding?.balanceValueTv?.text = "R$realProgress"
        } else if (realProgress < 0) {
            _binding?.balanceValueTv?.text = "L${-realProgress}"
        } else {
            _binding?.balanceValueTv?.text = "L=R"
        }

        _binding?.balanceSeekBar?.setProgress(realProgress)
        _binding?.balanceSeekBar?.setSeekBarProgressClickListener(object :
            BalanceView.ISeekBarProgressClickListener {
            override fun onSeekBarChanged(view: BalanceView?, progress: Int) {
                // The listener undoes the shift: a drag to -4 sends 6 to the device and shows
                // "L4".
                UacManager.getUacManager().setBalanceVolume(progress + 10)
                if (progress > 0) {
                    _binding?.balanceValueTv?.text = "R$progress"
                } else if (progress < 0) {
                    _binding?.balanceValueTv?.text = "L${-progress}"
                } else {
                    _binding?.balanceValueTv?.text = "L=R"
                }
            }

            override fun onSeekBarStart(view: BalanceView?, progress: Int) {

            }

            override fun onSeekBarStop(view: BalanceView?, progress: Int) {

            }

        })
    }

    /**
     * Device codes 1..4 select radio buttons 2..5, and 0 or any other code selects the first
     * button. The listener below maps each button back to the same code, so choosing the first
     * button sends 0.
     */
    private fun updateDigitalFilter(filter: Int, listen: Boolean = true) {
        // Removing the listener keeps check() below from sending the reported code straight back
        // to the device.
        if (!listen) {
            _binding?.digitalFilterRg?.setOnCheckedChangeListener(null)
        }
        when (filter) {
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
        // A new listener replaces the previous one on every call, so only the latest one is
        // attached.
        _binding?.digitalFilterRg?.setOnCheckedChangeListener { group, checkedId ->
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
     * Only a gain of 1 turns the switch on. The tip label is refreshed without sending, and a user
     * flip sends 1 or 0 through updateGainTipsViewStatus.
     */
    private fun updateGain(gain: Int, listen: Boolean = true) {
        if (!listen) {
            _binding?.gainSwitch?.setOnCheckedChangeListener(null)
        }
        _binding?.gainSwitch?.isChecked = gain == 1
        updateGainTipsViewStatus(gain, false)
        _binding?.gainSwitch?.setOnCheckedChangeListener { buttonView, isChecked ->
            if (isChecked) {
                updateGainTipsViewStatus(1, true)
            } else {
                updateGainTipsViewStatus(0, true)
            }
        }
    }

    /**
     * Used both for display and for user changes: the label reads low only for 0. The send flag
     * decides whether the value also goes to the device, so display-only calls pass false.
     */
    private fun updateGainTipsViewStatus(gain: Int, send: Boolean = false) {
        if (gain == 0) {
            _binding?.gainTipsTv?.setText(R.string.settings_gain_low)
        } else {
            _binding?.gainTipsTv?.setText(R.string.settings_gain_high)
        }
        if (send) {
            UacManager.getUacManager().setGain(gain)
        }
    }

    /**
     * State 1 means on and any other value off; a user flip sends 1 or 0 and updates the on/off
     * label.
     */
    private fun updateHpFilter(state: Int, listen: Boolean = true) {
        if (!listen) {
            _binding?.hpFilterSwitch?.setOnCheckedChangeListener(null)
        }
        _binding?.hpFilterSwitch?.isChecked = state == 1

        if (state == 1) {
            _binding?.hpFilterSwitchTv?.setText(R.string.on)
        } else {
            _binding?.hpFilterSwitchTv?.setText(R.string.off)
        }
        _binding?.hpFilterSwitch?.setOnCheckedChangeListener { buttonView, isChecked ->
            if (isChecked) {
                UacManager.getUacManager().setHpFilter(1)
                _binding?.hpFilterSwitchTv?.setText(R.string.on)
            } else {
                UacManager.getUacManager().setHpFilter(0)
                _binding?.hpFilterSwitchTv?.setText(R.string.off)
            }
        }
    }


    /**
     * The polarity is inverted here: state 0 means key control is enabled, so 0 checks the switch.
     * Checking it sends 0 and unchecking sends 1.
     */
    private fun updateKeyControllerBar(state: Int, listen: Boolean = true) {
        if (!listen) {
            _binding?.pcmVolumeTrimKeySwitch?.setOnCheckedChangeListener(null)
        }
        _binding?.pcmVolumeTrimKeySwitch?.isChecked = state == 0

        if (state == 0) {
            _binding?.pcmVolumeTrimKeySwitchTv?.setText(R.string.enable)
        } else {
            _binding?.pcmVolumeTrimKeySwitchTv?.setText(R.string.disable)
        }
        _binding?.pcmVolumeTrimKeySwitch?.setOnCheckedChangeListener { buttonView, isChecked ->
            if (isChecked) {
                UacManager.getUacManager().setKeyControlStatus(0)
                _binding?.pcmVolumeTrimKeySwitchTv?.setText(R.string.enable)
            } else {
                UacManager.getUacManager().setKeyControlStatus(1)
                _binding?.pcmVolumeTrimKeySwitchTv?.setText(R.string.disable)
            }
        }
    }


    /**
     * State 1 checks the switch and shows the work_mode_ab label, and any other state shows
     * work_mode_tube. Flipping sends 1 or 0.
     */
    private fun updateOutput(state: Int, listen: Boolean = true) {
        if (!listen) {
            _binding?.workModeSwitch?.setOnCheckedChangeListener(null)
        }
        _binding?.workModeSwitch?.isChecked = state == 1
        if (state == 1) {
            _binding?.workModeSwitchTv?.setText(R.string.work_mode_ab)
        } else {
            _binding?.workModeSwitchTv?.setText(R.string.work_mode_tube)
        }
        _binding?.workModeSwitch?.setOnCheckedChangeListener { buttonView, isChecked ->
            if (isChecked) {
                UacManager.getUacManager().setOutput(1)
                _binding?.workModeSwitchTv?.setText(R.string.work_mode_ab)
            } else {
                UacManager.getUacManager().setOutput(0)
                _binding?.workModeSwitchTv?.setText(R.string.work_mode_tube)
            }
        }
    }

    /**
     * State 1 means rotation on and any other value off; a user flip sends 1 or 0.
     */
    private fun updateScreenRotation(state: Int, listen: Boolean = true) {
        if (!listen) {
            _binding?.screenRotateSwitch?.setOnCheckedChangeListener(null)
        }
        _binding?.screenRotateSwitch?.isChecked = state == 1
        if (state == 1) {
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
     * As in updateBalance, listen defaults to false, so a call that omits it also removes the
     * listener before the group is set. Codes 1..3 pick their own buttons and anything else picks
     * the first, which sends 0 when chosen.
     */
    private fun updateScreenTime(time: Int, listen: Boolean = false) {
        if (!listen) {
            _binding?.screenTimeRg?.setOnCheckedChangeListener(null)
        }
        when (time) {
            1 -> _binding?.screenTimeRg?.check(R.id.screenTime1Rg)
            2 -> _binding?.screenTimeRg?.check(R.id.screenTime2Rg)
            3 -> _binding?.screenTimeRg?.check(R.id.screenTime3Rg)
            else -> _binding?.screenTimeRg?.check(R.id.screenTime0Rg)
        }
        _binding?.screenTimeRg?.setOnCheckedChangeListener { group, checkedId ->
            when (checkedId) {
                R.id.screenTime1Rg -> UacManager.getUacManager().setScreenTime(1)
                R.id.screenTime2Rg -> UacManager.getUacManager().setScreenTime(2)
                R.id.screenTime3Rg -> UacManager.getUacManager().setScreenTime(3)
                else -> UacManager.getUacManager().setScreenTime(0)
            }
        }
    }

    /**
     * Drives the codecExternal switch: state 1 is on and a user flip sends 1 or 0.
     */
    private fun updateSpdif(state: Int, listen: Boolean = true) {
        if (!listen) {
            _binding?.codecExternalSwitch?.setOnCheckedChangeListener(null)
        }
        _binding?.codecExternalSwitch?.isChecked = state == 1
        if (state == 1) {
            _binding?.codecExternalSwitchTv?.setText(R.string.on)
        } else {
            _binding?.codecExternalSwitchTv?.setText(R.string.off)
        }
        _binding?.codecExternalSwitch?.setOnCheckedChangeListener { buttonView, isChecked ->
            if (isChecked) {
                UacManager.getUacManager().setCodecExternal(1)
                _binding?.codecExternalSwitchTv?.setText(R.string.on)
            } else {
                UacManager.getUacManager().setCodecExternal(0)
                _binding?.codecExternalSwitchTv?.setText(R.string.off)
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        _binding = FragmentDc09Binding.inflate(inflater, container, false)
        return _binding?.root
    }

    /**
     * The event must not be null, because the !! operator throws otherwise. Outside a drag
     * isTouched is false, so the onProgressChanged this causes only updates the label and does not
     * send the volume back.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    fun onDc06VolumeEvent(event: Dc06VolumeEvent?) {
        _binding?.volumeSeekBar?.progress = event!!.volume
    }

    /**
     * Unregistering here pairs with the register call at the end of onViewCreated, so each new
     * view registers once and no handler writes to a cleared binding.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        EventBus.getDefault().unregister(this)
        _binding = null
    }

    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    fun onFpgaVersionEvent(event: FpgaVersionEvent?) {
        // A null event is ignored; the label is the version string resource followed directly by
        // the reported version.
        if (event == null) return
        _binding?.fpgaVersionTv?.text = "${getString(R.string.version)}${event.fpgaVersion}"
    }

    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    fun onNativeReportEvent(event: NativeReportEvent?) {
        Log.d("UacManager", "onNativeReportEvent ${event?.let { IConstants.idToString(it.type.toByte()) }}")
        event?.let {
            when (it.type) {
                89 -> {
                    updateDigitalFilter(it.value, false)
                    updateHpFilter(it.value1, false)
                }

                96 -> {
                    updateSpdif(it.value, false)
                    updateBalance(it.value1, false)
                    updateGain(it.value2, false)
                }

                97 -> {
                    updateScreenRotation(it.value, false)
                    updateKeyControllerBar(it.value1, false)
                    updateScreenTime(it.value2, false)
                    updateOutput(it.value3, false)
                }
            }
        }
    }

    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    fun onNormalVolumeEvent(event: NormalVolumeEvent) {

    }

    /**
     * The label always follows the progress, but the volume is sent only while the user is
     * dragging.
     */
    override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
        _binding?.volumeValueTv?.text = "${progress}"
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

    override fun onStopTrackingTouch(seekBar: SeekBar?) {
        isTouched = false
    }

    @SuppressLint("SetTextI18n")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        _binding?.volumeSeekBar?.setOnSeekBarChangeListener(this)


        // The reverse setting swaps both the icons and the direction each button sends, so
        // whichever button shows the up icon sends true.
        if (SpStorage.getInstance().isVolumeBtReverse) {
            _binding?.volumeDownBt?.setImageResource(R.drawable.ic_volume_up)
            _binding?.volumeUpBt?.setImageResource(R.drawable.ic_volume_down)
        } else {
            _binding?.volumeDownBt?.setImageResource(R.drawable.ic_volume_down)
            _binding?.volumeUpBt?.setImageResource(R.drawable.ic_volume_up)
        }
        _binding?.volumeDownBt?.setOnClickListener {
            // The setting is read again on every click, so the direction a click sends follows the
            // current stored value even though the icons are only set here.
            if (SpStorage.getInstance().isVolumeBtReverse) {
                UacManager.getUacManager().setVolume(true)
            } else {
                UacManager.getUacManager().setVolume(false)
            }
        }
        _binding?.volumeUpBt?.setOnClickListener {
            if (SpStorage.getInstance().isVolumeBtReverse) {
                UacManager.getUacManager().setVolume(false)
            } else {
                UacManager.getUacManager().setVolume(true)
            }
        }
        // Masking keeps the low 8 bits, so a negative reading such as -1 becomes 255. Any value
        // outside 1..4 still selects the first filter.
        updateDigitalFilter(UacManager.getUacManager().digitalFilter.toInt().and(0xFF), false)
        updateHpFilter(UacManager.getUacManager().hpFilter.toInt().and(0xFF), false)
        // Gain, rotation and output come from stored preferences, and the other values from
        // UacManager. Balance and screen time stay unset until their report arrives.
        updateGain(SpStorage.getInstance().getDc09Gain(), false)
        updateScreenRotation(SpStorage.getInstance().dc09ScreenRotation, false)
        updateOutput(SpStorage.getInstance().dc09Output, false)
        updateSpdif(UacManager.getUacManager().codecExternal, false)
        updateKeyControllerBar(UacManager.getUacManager().keyControlStatus, false)

        // Registration comes last, so sticky events already posted are delivered now and replace
        // the cached values set above.
        EventBus.getDefault().register(this)
    }

}

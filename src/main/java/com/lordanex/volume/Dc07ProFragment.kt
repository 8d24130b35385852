/*
 * Shows and edits the settings of a connected device through UacManager: volume, balance, gain,
 * digital filter, high-pass filter, codec-external output, screen rotation, screen time and key
 * control. Most update methods set a control from a device value, first detaching its listener
 * when asked so the programmatic change is not sent back, then attach a listener that forwards
 * later user changes to UacManager. Starting values come from UacManager getters and SpStorage in
 * onViewCreated. After that, sticky EventBus events delivered on the main thread refresh the
 * volume, the FPGA version and the packed native report values. The binding and the EventBus
 * registration last only until onDestroyView.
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
import com.lordanex.music.widgets.ThirdSwitchBar
import com.lordanex.volume.bean.FpgaVersionEvent
import com.lordanex.volume.bean.NativeReportEvent
import com.lordanex.volume.databinding.FragmentDc07proBinding
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class Dc07ProFragment : Fragment(), SeekBar.OnSeekBarChangeListener {

    /**
     * True only between onStartTrackingTouch and onStopTrackingTouch, so volume changes are sent
     * only while the user is dragging the bar.
     */
    private var isTouched = false
    /**
     * Set in onCreateView and cleared in onDestroyView. Every access uses ?. so callbacks that
     * arrive after the view is gone do nothing.
     */
    private var _binding: FragmentDc07proBinding? = null


    // Device balance runs around a centre value of 10; the bar shows the offset from it
    private fun updateBalance(
        balance: Int,
        notifyDevice: Boolean = false
    ) {
        // Removing the listener stops setProgress below from sending the same balance back to the
        // device. The listener is attached again at the end either way.
        if (!notifyDevice)
            _binding?.balanceSeekBar?.setSeekBarProgressClickListener(null)
        // Worked example: a balance of 13 shows "R3" with progress 3, 7 shows "L3" with progress
        // -3, and 10 shows "L=R" with progress 0.
        if (balance - 10 > 0) {
            _binding?.balanceValueTv?.text = "R${balance - 10}"
        } else if (balance - 10 < 0) {
            _binding?.balanceValueTv?.text = "L${(10 - balance)}"
        } else _binding?.balanceValueTv?.text = "L=R"
        _binding?.balanceSeekBar?.setProgress(balance - 10)
        _binding?.balanceSeekBar?.setSeekBarProgressClickListener(object : BalanceView.ISeekBarProgressClickListener {
            override fun onSeekBarChanged(bar: BalanceView?, progress: Int) {
                // Converts the bar offset back to the device scale: a progress of -3 sends 7.
                UacManager.getUacManager().setBalanceVolume(progress + 10)
                if (progress > 0)
                    _binding?.balanceValueTv?.text = "R$progress"
                else if (progress < 0)
                    _binding?.balanceValueTv?.text = "L${-progress}"
                else _binding?.balanceValueTv?.text = "L=R"
            }

            override fun onSeekBarStart(bar: BalanceView?, progress: Int) {
            }
            override fun onSeekBarStop(bar: BalanceView?, progress: Int) {
            }
        })
    }

    /**
     * Maps device index 1..4 to the radio buttons digitalFilter2Rg..digitalFilter5Rg. Any other
     * value, including 0, negative numbers or values above 4, selects digitalFilter1Rg.
     */
    private fun updateDigitalFilter(
        index: Int,
        withListener: Boolean = true
    ) {
        if (!withListener) {
            _binding?.digitalFilterRg?.setOnCheckedChangeListener(null)
        }
        when (index) {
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
                _binding?.digitalFilterValueTv?.setText(R.string.digital_filter_dc07pro_one)}
        }
        // This is the reverse mapping of the when above. For example, choosing digitalFilter4Rg
        // sends 3, and any id not listed sends 0.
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
     * Gain positions are 0, 1 and 2, matching the top, middle and end touches of the bar. When the
     * status is set programmatically, the tip label is updated without sending anything.
     */
    private fun updateGain(
        position: Int,
        notifyDevice: Boolean = true
    ) {
        if (!notifyDevice) {
            _binding?.gainhirdSwitchBar?.setSeekTouchListener(null)
        }
        _binding?.gainhirdSwitchBar?.setStatus(position)
        updateThreeGainTipsViewStatus(position)
        _binding?.gainhirdSwitchBar?.setSeekTouchListener(
            object : ThirdSwitchBar.SeekTouchListener {
                // Touch callbacks pass notifyDevice = true, so only real touches call setGain.
                override fun touchTop(bar: SeekBar?) {
                    updateThreeGainTipsViewStatus(0, true)
                }

                override fun touchMiddle(bar: SeekBar?) {
                    updateThreeGainTipsViewStatus(1, true)
                }

                override fun touchEnd(bar: SeekBar?) {
                    updateThreeGainTipsViewStatus(2, true)
                }
            })
    }

    private fun updateHpFilter(
        flag: Int,
        withListener: Boolean = true
    ) {
        if (!withListener) {
            _binding?.hpFilterSwitch?.setOnCheckedChangeListener(null)
        }
        // Only a flag of exactly 1 turns the switch on; 0 and every other value show it as off.
        _binding?.hpFilterSwitch?.isChecked = flag == 1
        if (flag == 1) {
            _binding?.hpFilterSwitchTv?.setText(R.string.on)
        } else
            _binding?.hpFilterSwitchTv?.setText(R.string.off)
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

    private fun updateKeyControllerBar(
        flag: Int,
        withListener: Boolean = true
    ) {
        if (!withListener) {
            _binding?.pcmVolumeTrimKeySwitch?.setOnCheckedChangeListener(null)
        }
        // This control is inverted: a flag of 0 means enabled and checks the switch. Checking it
        // sends 0 and unchecking it sends 1.
        _binding?.pcmVolumeTrimKeySwitch?.isChecked = flag == 0
        if (flag == 0) {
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

    private fun updateScreenRotation(
        flag: Int,
        withListener: Boolean = true
    ) {
        if (!withListener) {
            _binding?.screenRotateSwitch?.setOnCheckedChangeListener(null)
        }
        _binding?.screenRotateSwitch?.isChecked = flag == 1
        if (flag == 1) {
            _binding?.screenRotateSwitchTv?.setText(R.string.on)
        } else
            _binding?.screenRotateSwitchTv?.setText(R.string.off)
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
     * The default leaves withListener false, so the listener is always removed before check(). In
     * this fragment the method is only called for 0x61 reports.
     */
    private fun updateScreenTime(
        flag: Int,
        withListener: Boolean = false
    ) {
        if (!withListener) {
            _binding?.screenTimeRg?.setOnCheckedChangeListener(null)
        }
        // Flags 1..3 pick their own radio buttons, and any other value falls back to
        // screenTime0Rg. The listener sends the same 0..3 values back.
        when(flag) {
            1->_binding?.screenTimeRg?.check(R.id.screenTime1Rg)
            2->_binding?.screenTimeRg?.check(R.id.screenTime2Rg)
            3->_binding?.screenTimeRg?.check(R.id.screenTime3Rg)
            else->_binding?.screenTimeRg?.check(R.id.screenTime0Rg)
        }
        _binding?.screenTimeRg?.setOnCheckedChangeListener { group, checkedId ->
            when(checkedId) {
                R.id.screenTime1Rg-> UacManager.getUacManager().setScreenTime(1)
                R.id.screenTime2Rg-> UacManager.getUacManager().setScreenTime(2)
                R.id.screenTime3Rg-> UacManager.getUacManager().setScreenTime(3)
                else-> UacManager.getUacManager().setScreenTime(0)
            }
        }
    }

    private fun updateSpdif(
        flag: Int,
        withListener: Boolean = true
    ) {
        if (!withListener) {
            _binding?.codecExternalSwitch?.setOnCheckedChangeListener(null)
        }
        // Same on/off pattern as the high-pass filter, but it writes the codec-external setting
        // through setCodecExternal.
        _binding?.codecExternalSwitch?.isChecked = flag == 1
        if (flag == 1) {
            _binding?.codecExternalSwitchTv?.setText(R.string.on)
        } else
            _binding?.codecExternalSwitchTv?.setText(R.string.off)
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


    private fun updateThreeGainTipsViewStatus(gain: Int, notifyDevice: Boolean = false) {
        // Any gain other than 0 or 1 shows the high label, but the gain itself is sent unchanged.
        when (gain) {
            0 -> _binding?.gainTipsTv?.setText(R.string.settings_gain_low)
            1 -> _binding?.gainTipsTv?.setText(R.string.settings_gain_middle)
            else -> _binding?.gainTipsTv?.setText(R.string.settings_gain_high)
        }
        if (notifyDevice) {
            UacManager.getUacManager().setGain(gain)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // attachToParent is false because the Fragment framework adds the returned root view to
        // the container itself.
        _binding = FragmentDc07proBinding.inflate(inflater, container, false)
        return _binding?.root
    }

    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    fun onDc06VolumeEvent(volumeEvent: Dc06VolumeEvent?) {
        // A programmatic progress change still calls onProgressChanged, which updates the label.
        // It does not call setVolume because isTouched is false. The !! throws if the event or its
        // volume is null.
        _binding?.volumeSeekBar?.progress = volumeEvent?.volume!!
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Unregistering here pairs with the registration in onViewCreated, so no subscriber runs
        // against a destroyed view.
        EventBus.getDefault().unregister(this)
        _binding=null
    }

    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    fun onFpgaVersionEvent(fpgaVersionEvent: FpgaVersionEvent?) {
        fpgaVersionEvent ?: return
        // The localized version label is used as a prefix, followed by the raw version value with
        // no separator.
        _binding?.fpgaVersionTv?.text = getString(R.string.version) + fpgaVersionEvent.fpgaVersion
    }

    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    fun onNativeReportEvent(nativeReportEvent: NativeReportEvent?) {
        // idToString receives the report type truncated to a byte, and this is only used for
        // logging.
        Log.d("UacManager", "onNativeReportEvent ${nativeReportEvent?.let { IConstants.idToString(it.type.toByte()) }}")
        // Each report type carries three values that are routed to different controls: 0x59 fills
        // the digital filter and high-pass filter, 0x60 fills codec-external, balance and gain,
        // and 0x61 fills screen rotation, key control and screen time. Every update passes false,
        // so the reported state is not echoed back to the device.
        nativeReportEvent?.let {
            if (0x59 == it.type) {
                updateDigitalFilter(it.value, false)
                updateHpFilter(it.value1, false)
            } else if (it.type == 0x60) {
                updateSpdif(it.value, false)
                updateBalance(it.value1, false)
                updateGain(it.value2, false)
            } else if (it.type == 0x61) {
                updateScreenRotation(it.value, false)
                updateKeyControllerBar(it.value1, false)
                updateScreenTime(it.value2, false)
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    fun onNormalVolumeEvent(volumeEvent: NormalVolumeEvent) {
    }

    override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
        // The label follows every change, whether it comes from the user or from code. The value
        // is only sent while a touch is in progress.
        _binding?.volumeValueTv?.text = "$progress"
        if (isTouched && seekBar != null) {
            Log.i("UacManager", "volume changed progress: ${seekBar.progress}  max ${seekBar.max}")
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
        // When the reverse preference is set, the two buttons swap both their icons and the
        // direction they send.
        if (SpStorage.getInstance().getIsVolumeBtReverse()) {
            _binding?.volumeDownBt?.setImageResource(R.drawable.ic_volume_up)
            _binding?.volumeUpBt?.setImageResource(R.drawable.ic_volume_down)
        } else {
            _binding?.volumeDownBt?.setImageResource(R.drawable.ic_volume_down)
            _binding?.volumeUpBt?.setImageResource(R.drawable.ic_volume_up)
        }
        _binding?.volumeDownBt?.setOnClickListener {
            // The preference is read again on each click, so a change to it affects clicks
            // immediately, though the icons are only set when the view is created.
            if (SpStorage.getInstance().getIsVolumeBtReverse()) {
                UacManager.getUacManager().setVolume(true)
            } else UacManager.getUacManager().setVolume(false)
        }
        _binding?.volumeUpBt?.setOnClickListener {
            if (SpStorage.getInstance().getIsVolumeBtReverse()) {
                UacManager.getUacManager().setVolume(false)
            } else UacManager.getUacManager().setVolume(true)
        }
        // The mask keeps only the low 8 bits. For example, a getter result of -1 becomes 255,
        // which the else branch shows as the first filter.
        updateDigitalFilter(UacManager.getUacManager().getDigitalFilter() and 0xff, false)
        updateHpFilter(UacManager.getUacManager().getHpFilter() and 0xff, false)
        // Gain and screen rotation start from values stored in SpStorage, while the other controls
        // read the device state through UacManager.
        updateGain(SpStorage.getInstance().getDc07ProGain(), false)
        updateScreenRotation(SpStorage.getInstance().getDc07ProScreenRotation(), false)
        updateSpdif(UacManager.getUacManager().getCodecExternal(), false)
        updateKeyControllerBar(UacManager.getUacManager().getKeyControlStatus(), false)
        // Registering last means sticky events posted earlier are delivered after the controls
        // have their starting values, so reported values replace the stored ones.
        EventBus.getDefault().register(this)
    }

}

/*
 * Shows and edits the settings of a USB audio device: volume, balance, gain, digital filter,
 * high-pass filter, amp mode, DRE, screen rotation and timeout, codec-external output and key
 * control. onViewCreated seeds the widgets from UacManager and SpStorage and then registers with
 * EventBus. After that, sticky device reports arrive on the main thread and onNativeReportEvent
 * sends them by type to the update methods. Most update methods first drop the widget's listener
 * when isUpdate is false, then set the widget and label, then attach a listener that writes user
 * changes through UacManager. onDestroyView unregisters from EventBus before clearing the binding.
 */
package com.lordanex.volume

import android.annotation.SuppressLint
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RadioGroup
import android.widget.SeekBar

import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.Fragment

import com.lordanex.music.widgets.BalanceView
import com.lordanex.music.widgets.ThirdSwitchBar
import com.lordanex.volume.bean.FpgaVersionEvent
import com.lordanex.volume.bean.NativeReportEvent
import com.lordanex.volume.databinding.FragmentDc07ultraBinding

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class Dc07UltraFragment: Fragment(), SeekBar.OnSeekBarChangeListener {

    /**
     * Non-null only between onCreateView and onDestroyView; every access goes through ?. so events
     * or callbacks outside that window change nothing.
     */
    private var _binding: FragmentDc07ultraBinding? = null
    /**
     * True only while the user drags the volume bar, so onProgressChanged writes to the device
     * only for user drags and not for progress set from events.
     */
    private var isTouched: Boolean = false
    /**
     * Kept so the radio listener and onDestroyView can dismiss the dialog that is open.
     */
    private var dreDialog: AlertDialog? = null


    /**
     * Preselects a radio button from the stored DRE value (1, 2, anything else maps to 0). A pick
     * sends that mode to the device, refreshes the label from SpStorage and closes the dialog.
     */
    private fun showDreDialog(){
        val dialogView =
            LayoutInflater.from(context).inflate(R.layout.dre_dialog_layout, null)
        val rg: RadioGroup = dialogView.findViewById(R.id.rg)
        when(SpStorage.getInstance().dc07UltraDRE){
            1 -> {
                rg.check(R.id.rb_1)
            }
            2 -> {
                rg.check(R.id.rb_2)
            }
            else -> {
                rg.check(R.id.rb_0)
            }
        }
        // Attached after rg.check, so the preselection does not send a DRE write.
        rg.setOnCheckedChangeListener { _, checkedId ->
            when (checkedId) {
                R.id.rb_0 -> {
                    UacManager.getUacManager().setDRE(0)
                }
                R.id.rb_1 -> {
                    UacManager.getUacManager().setDRE(1)
                }
                R.id.rb_2 -> {
                    UacManager.getUacManager().setDRE(2)
                }
                else -> {
                    dreDialog?.dismiss()
                }
            }
            // The label is read back from SpStorage rather than from checkedId.
            updateDRE(SpStorage.getInstance().dc07UltraDRE, false)
            dreDialog?.dismiss()
        }
        // The dialog is stored before show() so the listener above can reach it through dreDialog.
        dreDialog = AlertDialog.Builder(requireContext()).setView(dialogView).create()
        dreDialog!!.show()
    }

    /**
     * Device balance is centred on 10 and the bar on 0. For example, 13 gives "R3" and progress 3,
     * 6 gives "L4" and progress -4, and 10 gives "L=R" and progress 0.
     */
    private fun updateBalance(balance: Int, isUpdate: Boolean = false){
        // With isUpdate false the old listener is removed before setProgress, so the programmatic
        // move is not sent back to the device.
        if (!isUpdate) _binding?.balanceSeekBar?.setSeekBarProgressClickListener(null)
        when {
            balance-10 > 0 -> {
                _binding?.balanceValueTv?.text = "R${balance -10}"
            }
            balance-10 < 0 -> {
               _binding?.balanceValueTv?.text = "L${-(balance -10)}"
            }
            else -> {
                _binding?.balanceValueTv?.text = "L=R"
            }
        }
        _binding?.balanceSeekBar?.setProgress(balance-10)
        //用于用户操作时监听，
        _binding?.balanceSeekBar?.setSeekBarProgressClickListener(object : BalanceView.ISeekBarProgressClickListener{
            override fun onSeekBarStart(
                view: BalanceView?,
                progress: Int
            ) {

            }

            override fun onSeekBarStop(view: BalanceView?, progress: Int) {

            }

            // Adds the 10 offset back before writing. For example, dragging to -3 sends
            // setBalanceVolume(7) and shows "L3".
            override fun onSeekBarChanged(view: BalanceView?, progress: Int) {
                UacManager.getUacManager().setBalanceVolume(progress+10)
                if (progress > 0) {
                    _binding?.balanceValueTv?.text = "R${progress}"
                } else if (progress < 0) {
                    _binding?.balanceValueTv?.text = "L${-progress}"
                } else {
                    _binding?.balanceValueTv?.text = "L=R"
                }
            }

        })

    }

    /**
     * Only sets the DRE label (1 on, 2 opt, anything else off); isUpdate is not used and nothing
     * is written to the device.
     */
    private fun updateDRE(mode: Int, isUpdate: Boolean = false){
        val  modeStr = getString(when(mode){
            1 -> R.string.dre_on
            2 -> R.string.dre_opt
            else -> R.string.dre_off
        })
        _binding?.dreTipsTv?.text = modeStr
    }

    /**
     * Device codes 1 to 4 select the second to fifth buttons, and any other value, 0 included,
     * selects the first. The listener sends the matching index back, so mode 3 checks
     * digitalFilter4Rg and choosing that button sends setDigitalFilter(3).
     */
    private fun updateDigitalFilter(mode: Int, isUpdate: Boolean = true){
        if (!isUpdate) _binding?.digitalFilterRg?.setOnCheckedChangeListener(null)
        when (mode) {
            0x01 -> {
                _binding?.digitalFilterRg?.check(R.id.digitalFilter2Rg)
                _binding?.digitalFilterValueTv?.setText(R.string.digital_filter_dc07pro_two)
            }
            0x02 -> {
                _binding?.digitalFilterRg?.check(R.id.digitalFilter3Rg)
                _binding?.digitalFilterValueTv?.setText(R.string.digital_filter_dc07pro_three)
            }
            0x03->{
                _binding?.digitalFilterRg?.check(R.id.digitalFilter4Rg)
                _binding?.digitalFilterValueTv?.setText(R.string.digital_filter_dc07pro_four)
            }
            0x04 ->{
                _binding?.digitalFilterRg?.check(R.id.digitalFilter5Rg)
                _binding?.digitalFilterValueTv?.setText(R.string.digital_filter_dc07pro_five)
            }
            else -> {
                _binding?.digitalFilterRg?.check(R.id.digitalFilter1Rg)
                _binding?.digitalFilterValueTv?.setText(R.string.digital_filter_dc07pro_one)
            }
        }
 
        // Installed after check(), so with the listener cleared beforehand the programmatic
        // selection does not echo to the device.
        _binding?.digitalFilterRg?.setOnCheckedChangeListener { _, id ->
            when (id) {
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
     * setStatus places the three-position bar and the label follows without a device write.
     * Touches at top, middle and end then write gain 0, 1 and 2 through
     * updateThreeGainTipsViewStatus.
     */
    private fun updateGain(gain: Int, isUpdate: Boolean = true){
        if (!isUpdate) _binding?.gainhirdSwitchBar?.setSeekTouchListener(null)
        _binding?.gainhirdSwitchBar?.setStatus(gain)
        updateThreeGainTipsViewStatus(gain)
        _binding?.gainhirdSwitchBar?.setSeekTouchListener(object : ThirdSwitchBar.SeekTouchListener{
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

    /**
     * Mode 1 means on and any other value means off. Toggling sends 1 or 0 and updates the label.
     */
    private fun updateHpFilter(mode: Int, isUpdate: Boolean = true){
        if (!isUpdate) _binding?.hpFilterSwitch?.setOnCheckedChangeListener(null)
        _binding?.hpFilterSwitch?.isChecked = mode == 1
        _binding?.let {
            if (mode == 1) {
                it.hpFilterSwitchTv.setText(R.string.on)
            }else{
                it.hpFilterSwitchTv.setText(R.string.off)
            }
        }
        _binding?.hpFilterSwitch?.setOnCheckedChangeListener { _, isChecked ->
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
     * The logic is inverted: 0 means keys enabled and the switch checked, 1 means disabled. For
     * example, a report of 0 shows "enable", and unchecking sends setKeyControlStatus(1).
     */
    private fun updateKeyControllerBar(keyControl: Int, isUpdate: Boolean = true){
        if (!isUpdate) _binding?.pcmVolumeTrimKeySwitch?.setOnCheckedChangeListener(null)
        _binding?.pcmVolumeTrimKeySwitch?.isChecked = keyControl == 0
        if (keyControl == 0) {
            _binding?.pcmVolumeTrimKeySwitchTv?.setText(R.string.enable)
        } else {
            _binding?.pcmVolumeTrimKeySwitchTv?.setText(R.string.disable)
        }
        _binding?.pcmVolumeTrimKeySwitch?.setOnCheckedChangeListener { _, isChecked ->
            if (isChecked) {
                UacManager.getUacManager().setKeyControlStatus(0)
                _binding?.pcmVolumeTrimKeySwitchTv?.setText(R.string.enable)
            } else{
                UacManager.getUacManager().setKeyControlStatus(1)
                _binding?.pcmVolumeTrimKeySwitchTv?.setText(R.string.disable)
            }
        }
    }

    /**
     * Mode 1 selects X6 and any other value selects X4. The listener sends 1 for X6 and 0 for
     * anything else.
     */
    private fun updateMode(mode: Int, isUpdate: Boolean = true){
        if (!isUpdate) _binding?.modeRg?.setOnCheckedChangeListener(null)
        if (mode == 1){
            _binding?.modeRg?.check(R.id.modeX6Rg)
        }else{
            _binding?.modeRg?.check(R.id.modeX4Rg)
        }
        _binding?.modeRg?.setOnCheckedChangeListener { _, id ->
            if (id == R.id.modeX6Rg) {
                UacManager.getUacManager().setAmpMode(1)
            } else {
                UacManager.getUacManager().setAmpMode(0)
            }

        }
    }

    /**
     * Mode 1 checks the switch and shows "on". Toggling writes 1 or 0 through setScreenRotation.
     */
    private fun updateScreenRotation(mode: Int, isUpdate: Boolean = true){
        if (!isUpdate) _binding?.screenRotateSwitch?.setOnCheckedChangeListener(null)
        _binding?.screenRotateSwitch?.isChecked = mode == 1
        _binding?.let {
             if (mode == 1) {
                 it.screenRotateSwitchTv.setText(R.string.on)
             }else{
                 it.screenRotateSwitchTv.setText(R.string.off)
             }
        }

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

    /**
     * Values 1 to 3 pick their own buttons and anything else picks screenTime0Rg. isUpdate
     * defaults to false here, unlike most siblings, but every caller passes false anyway.
     */
    private fun updateScreenTime(time: Int, isUpdate: Boolean = false){
        if (!isUpdate) _binding?.screenTimeRg?.setOnCheckedChangeListener(null)
        when(time){
            1->{
                _binding?.screenTimeRg?.check(R.id.screenTime1Rg)
            }
            2->{
                _binding?.screenTimeRg?.check(R.id.screenTime2Rg)
            }
            3->{
                _binding?.screenTimeRg?.check(R.id.screenTime3Rg)
            }
            else->{
                _binding?.screenTimeRg?.check(R.id.screenTime0Rg)
            }
        }
        _binding?.screenTimeRg?.setOnCheckedChangeListener { _, id ->
            when (id) {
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
     * Mode 1 checks the codec-external switch. Toggling writes 1 or 0 through setCodecExternal.
     */
    private fun updateSpdif(mode: Int, isUpdate: Boolean = true){
        if (!isUpdate) _binding?.codecExternalSwitch?.setOnCheckedChangeListener(null)
        _binding?.codecExternalSwitch?.isChecked = mode == 1
        _binding?.let {
            if (mode == 1) {
                it.codecExternalSwitchTv.setText(R.string.on)
            }else{
                it.codecExternalSwitchTv.setText(R.string.off)
            }
        }
        _binding?.codecExternalSwitch?.setOnCheckedChangeListener { _, isChecked ->
            if (isChecked) {
                UacManager.getUacManager().setCodecExternal(1)
                _binding?.codecExternalSwitchTv?.setText(R.string.on)
            } else {
                UacManager.getUacManager().setCodecExternal(0)
                _binding?.codecExternalSwitchTv?.setText(R.string.off)
            }
        }
    }

    /**
     * Maps 0 to low, 1 to middle and anything else to high. The device is written only when
     * isWriteToDevice is true, which happens only from the gain bar's touch callbacks.
     */
    private fun updateThreeGainTipsViewStatus(gain: Int, isWriteToDevice: Boolean = false){
        when (gain) {
            0 -> {
                _binding?.gainTipsTv?.setText(R.string.settings_gain_low)
            }
            1 -> {
                _binding?.gainTipsTv?.setText(R.string.settings_gain_middle)
            }
            else -> {
                _binding?.gainTipsTv?.setText(R.string.settings_gain_high)
            }
        }
        if (isWriteToDevice) {
            UacManager.getUacManager().setGain(gain)
        }
    }

    /**
     * Inflates without attaching to the container and keeps the binding for the update methods.
     */
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        _binding = FragmentDc07ultraBinding.inflate(inflater, container, false)
        return _binding?.root
    }

    /**
     * Setting progress fires onProgressChanged, which updates the number text. Because isTouched
     * is false outside a drag, the value is not written back to the device.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    fun onDc06VolumeEvent(volumeEvent: Dc06VolumeEvent?){
        _binding?.volumeSeekBar?.progress = volumeEvent!!.volume
    }

    /**
     * Dismisses any open DRE dialog and unregisters before _binding is cleared, so no event
     * arrives for a view that is gone.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        if (dreDialog != null && dreDialog!!.isShowing) {
            dreDialog?.dismiss()
        }
        dreDialog = null
        EventBus.getDefault().unregister(this)
        _binding = null
    }

    /**
     * Shows the version label text followed by the reported FPGA version.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    fun onFpgaVersionEvent(fpgaVersionEvent: FpgaVersionEvent?){
        fpgaVersionEvent?.let {
            _binding?.fpgaVersionTv?.text = getString(R.string.version) + fpgaVersionEvent.fpgaVersion;
        }
    }

    /**
     * A report carries up to four values, and its type decides which settings they fill. Type 96
     * gives SPDIF, balance and gain; 97 gives rotation, key control and screen time; 89 gives
     * digital filter, high-pass filter, amp mode and DRE. Other types and a null report are
     * ignored. As a sticky subscriber it gets the most recent NativeReportEvent as soon as it
     * registers.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    fun onNativeReportEvent(report: NativeReportEvent?){
        Log.d(
            "UacManager",
            "onNativeReportEvent " + if (report != null) IConstants.idToString(
                report.type.toByte()
            ) else null
        )
        // Every branch passes isUpdate false, so each setting's listener is removed before its
        // widget is set and a report is not echoed back as a write.
        when (report?.type) {
            96 -> {
                updateSpdif(report.value, false)
                updateBalance(report.value1, false)
                updateGain(report.value2, false)
            }
            97 -> {
                updateScreenRotation(report.value, false)
                updateKeyControllerBar(report.value1, false)
                updateScreenTime(report.value2, false)
            }
            89 -> {
                updateDigitalFilter(report.value, false)
                updateHpFilter(report.value1, false)
                updateMode(report.value2, false)
                updateDRE(report.value3, false)
            }
            else -> {
            }
        }
    }

    /**
     * Subscribes to NormalVolumeEvent but takes no action.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    fun onNormalVolumeEvent(volume: NormalVolumeEvent){
    }

    /**
     * The number text follows every progress change. The device is written only during a user
     * drag, using the bar's current progress.
     */
    override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
        _binding?.volumeValueTv?.text = "$progress"
        if (isTouched && seekBar != null) {
            Log.i("UacManager", "volume changed progress: " + seekBar.progress + "  max " + seekBar.max)
            UacManager.getUacManager().setVolume(seekBar.progress)
        }
    }

    override fun onResume() {
        super.onResume()
    }

    /**
     * Marks the start of a user drag so onProgressChanged sends changes to the device.
     */
    override fun onStartTrackingTouch(seekBar: SeekBar?) {
        isTouched = true
    }

    /**
     * Ends the drag window, so later programmatic progress changes are display-only again.
     */
    override fun onStopTrackingTouch(seekBar: SeekBar?) {
        isTouched = false
    }

    @SuppressLint("SetTextI18n")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        _binding?.volumeSeekBar?.setOnSeekBarChangeListener(this)
        // When reversed, both the icons and the directions in the click handlers swap. The button
        // showing the up icon always passes true and the one showing the down icon passes false.
        if (SpStorage.getInstance().isVolumeBtReverse) {
            _binding?.volumeDownBt?.setImageResource(R.drawable.ic_volume_up)
            _binding?.volumeUpBt?.setImageResource(R.drawable.ic_volume_down)
        } else {
            _binding?.volumeDownBt?.setImageResource(R.drawable.ic_volume_down)
            _binding?.volumeUpBt?.setImageResource(R.drawable.ic_volume_up)
        }
        _binding?.volumeDownBt?.setOnClickListener {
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
        // "and 0xff" keeps only the low eight bits, so a signed byte of -1 becomes 255 and falls
        // into the default filter branch.
        updateDigitalFilter(UacManager.getUacManager().digitalFilter.toInt() and 0xff, false)
        updateHpFilter(UacManager.getUacManager().hpFilter.toInt() and 0xff,  false)
        updateMode(UacManager.getUacManager().ampMode, false)
        // DRE and gain start from SpStorage while the filters, amp mode, codec output and key
        // control come from UacManager. Balance and screen time are set only by type 96 and 97
        // reports.
        updateDRE(SpStorage.getInstance().dc07UltraDRE, false)
        // The DRE row opens a dialog instead of holding an inline control.
        _binding?.settingsDreLayout?.setOnClickListener {
                showDreDialog()
        }
        updateGain(SpStorage.getInstance().dc07UltraGain, false)
        updateScreenRotation(SpStorage.getInstance().getDc07UltraScreenRotation(), false)
        updateSpdif(UacManager.getUacManager().codecExternal, false)
        updateKeyControllerBar(UacManager.getUacManager().keyControlStatus, false)

        //volume默认不作更改
        EventBus.getDefault().register(this)
    }
}

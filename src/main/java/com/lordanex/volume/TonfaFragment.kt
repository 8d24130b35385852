/*
 * Fragment screen that shows the settings of a device reached through UacManager and sends the
 * user's changes back to it. On view creation it fills each control from UacManager and SpStorage,
 * then registers with EventBus; sticky volume, native-report and FPGA-version events then
 * overwrite those controls on the main thread. Each update method sets one control from a device
 * value with its change listener detached, then attaches a listener that forwards later user
 * changes to UacManager. Every method reads the same nullable binding, so view access does nothing
 * once onDestroyView has cleared it.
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
import com.lordanex.volume.databinding.FragmentTonfaBinding

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class TonfaFragment : Fragment(), SeekBar.OnSeekBarChangeListener {
    /**
     * Set in onCreateView and cleared in onDestroyView, so it is non-null only while the view
     * exists.
     */
    private var _binding: FragmentTonfaBinding? = null
    /**
     * True only between onStartTrackingTouch and onStopTrackingTouch, which lets onProgressChanged
     * tell a user drag apart from progress set by code.
     */
    private var isTouched = false

    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    fun onDc06VolumeEvent(event: Dc06VolumeEvent) {
        // Setting progress here calls onProgressChanged, but isTouched is false then, so only the
        // number label changes and no volume is sent back.
        binding?.volumeSeekBar?.progress = event.volume
    }

    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    fun onNormalVolumeEvent(event: NormalVolumeEvent) {
    }

    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    fun onNativeReportEvent(event: NativeReportEvent?) {
        // The event type is cut to a byte before idToString looks up its name; this runs before
        // the null check, so a null event logs "null".
        Log.d(
            "UacManager", "onNativeReportEvent " + event?.type?.toByte()
                ?.let { IConstants.idToString(it) })
        if (event == null) {
            return
        }
        // Types other than the three below are ignored. Every update call passes false so that
        // showing a device value does not send it back.
        when (event.type) {
            89 -> {
                updateDigitalFilter(event.value, false)
            }

            96 -> {
                updateSpdif(event.value, false)
                // value1 is a balance where 10 means centred; updateBalance subtracts that offset.
                updateBalance(event.value1, false)
                updateGain(event.value2, false)
            }

            97 -> {
                updateScreenRotation(event.value, false)
                updateKeyControllerBar(event.value1, false)
                updateScreenTime(event.value2, false)
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    fun onFpgaVersionEvent(event: FpgaVersionEvent?) {
        // A null event is skipped. The label is the version string resource followed directly by
        // fpgaVersion.
        event?.run {
            binding?.fpgaVersionTv?.text = getString(R.string.version) + fpgaVersion
        }
    }

    override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
        // The label follows every change, including progress set from an event.
        binding?.volumeValueTv?.text = "" + progress
        // The fromUser flag is not used; only changes made while a finger is on the bar reach
        // setVolume, so event updates are not echoed to the device.
        if (isTouched && seekBar != null) {
            Log.i(
                "UacManager",
                "volume changed progress: " + seekBar.progress + "  max " + seekBar.max
            )
            UacManager.getUacManager().setVolume(seekBar.progress)
        }
    }

    override fun onStartTrackingTouch(seekBar: SeekBar?) {
        isTouched = true
    }

    override fun onStopTrackingTouch(seekBar: SeekBar?) {
        isTouched = false
    }

    @SuppressLint("SetTextI18n")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Local to onViewCreated, so it runs once per view creation and only after the binding
        // exists.
        fun initView() {
            binding?.volumeSeekBar?.setOnSeekBarChangeListener(this)
            // With the reverse flag set, the icons and the booleans sent are both swapped, so
            // volumeDownBt shows the up icon and sends true while volumeUpBt sends false.
            if (SpStorage.getInstance().isVolumeBtReverse) {
                binding?.volumeDownBt?.setImageResource(R.drawable.ic_volume_up)
                binding?.volumeUpBt?.setImageResource(R.drawable.ic_volume_down)
            } else {
                binding?.volumeDownBt?.setImageResource(R.drawable.ic_volume_down)
                binding?.volumeUpBt?.setImageResource(R.drawable.ic_volume_up)
            }
            binding?.volumeDownBt?.setOnClickListener {
                if (SpStorage.getInstance().isVolumeBtReverse) {
                    UacManager.getUacManager().setVolume(true)
                } else {
                    UacManager.getUacManager().setVolume(false)
                }
            }
            binding?.volumeUpBt?.setOnClickListener {
                if (SpStorage.getInstance().isVolumeBtReverse) {
                    UacManager.getUacManager().setVolume(false)
                } else {
                    UacManager.getUacManager().setVolume(true)
                }
            }
            // Only the low byte of digitalFilter is used; for example 0x0102 becomes 2 and selects
            // the third button.
            updateDigitalFilter(UacManager.getUacManager().digitalFilter and 0xFF, false)
            // Gain and screen rotation come from SpStorage, while filter, external codec and key
            // control come from UacManager. Balance and screen time get no initial value here and
            // wait for a type 96 or 97 report.
            updateGain(SpStorage.getInstance().tonfaGain, false)
            updateScreenRotation(SpStorage.getInstance().tonfaScreenRotation, false)
            updateSpdif(UacManager.getUacManager().codecExternal, false)
            updateKeyControllerBar(UacManager.getUacManager().keyControlStatus, false)
        }
        super.onViewCreated(view, savedInstanceState)
        initView()

        // Registering after initView means a sticky event delivered at registration overwrites the
        // initial values set above.
        EventBus.getDefault().register(this)
    }

    /**
     * With needListener false the listener is removed first, so check() does not fire it and send
     * the value back. With true, the listener already attached stays on while check() runs and can
     * forward the value.
     */
    private fun updateDigitalFilter(type: Int, needListener: Boolean = true) {
        if (!needListener) {
            binding?.digitalFilterRg?.setOnCheckedChangeListener(null)
        }
        val radioGroup = binding?.digitalFilterRg
        // 根据当前 digitalFilter 的值来选择相应的 RadioButton
        when (type) {
            // Device values 1 to 4 map to buttons 2 to 5; 0 and any other value, such as 7, select
            // button 1.
            1 -> {
                radioGroup?.check(R.id.digitalFilter2Rg)
                binding?.digitalFilterValueTv?.setText(R.string.digital_filter_dc07pro_two)
            }

            2 -> {
                radioGroup?.check(R.id.digitalFilter3Rg)
                binding?.digitalFilterValueTv?.setText(R.string.digital_filter_dc07pro_three)
            }

            3 -> {
                radioGroup?.check(R.id.digitalFilter4Rg)
                binding?.digitalFilterValueTv?.setText(R.string.digital_filter_dc07pro_four)
            }

            4 -> {
                radioGroup?.check(R.id.digitalFilter5Rg)
                binding?.digitalFilterValueTv?.setText(R.string.digital_filter_dc07pro_five)
            }

            else -> {
                radioGroup?.check(R.id.digitalFilter1Rg)
                binding?.digitalFilterValueTv?.setText(R.string.digital_filter_dc07pro_one)
            }
        }

        // Attached again on every call whatever needListener was, so user taps always reach the
        // device. Each button sends its own index, and any unknown id sends 0.
        binding?.digitalFilterRg?.setOnCheckedChangeListener { group, checkedId ->
            when (checkedId) {
                R.id.digitalFilter2Rg -> {
                    UacManager.getUacManager().setDigitalFilter(1)
                    binding?.digitalFilterValueTv?.setText(R.string.digital_filter_dc07pro_two)
                }

                R.id.digitalFilter3Rg -> {
                    UacManager.getUacManager().setDigitalFilter(2)
                    binding?.digitalFilterValueTv?.setText(R.string.digital_filter_dc07pro_three)
                }

                R.id.digitalFilter4Rg -> {
                    UacManager.getUacManager().setDigitalFilter(3)
                    binding?.digitalFilterValueTv?.setText(R.string.digital_filter_dc07pro_four)
                }

                R.id.digitalFilter5Rg -> {
                    UacManager.getUacManager().setDigitalFilter(4)
                    binding?.digitalFilterValueTv?.setText(R.string.digital_filter_dc07pro_five)
                }

                else -> {
                    UacManager.getUacManager().setDigitalFilter(0)
                    binding?.digitalFilterValueTv?.setText(R.string.digital_filter_dc07pro_one)
                }
            }
        }
    }

    private fun updateScreenRotation(status: Int, needListener: Boolean = true) {
        if (!needListener) {
            binding?.screenRotateSwitch?.setOnCheckedChangeListener(null)
        }
        // Only status 1 turns the switch on; 0, 2 or any other value shows it off.
        binding?.screenRotateSwitch?.isChecked = status == 1
        if (status == 1) {
            binding?.screenRotateSwitchTv?.setText(R.string.on)
        } else {
            binding?.screenRotateSwitchTv?.setText(R.string.off)
        }
        // Only the user's later toggles reach setScreenRotation, as 1 for on and 0 for off.
        binding?.screenRotateSwitch?.setOnCheckedChangeListener { buttonView, isChecked ->
            if (isChecked) {
                UacManager.getUacManager().setScreenRotation(1)
                binding?.screenRotateSwitchTv?.setText(R.string.on)
            } else {
                UacManager.getUacManager().setScreenRotation(0)
                binding?.screenRotateSwitchTv?.setText(R.string.off)
            }
        }
    }

    private fun updateKeyControllerBar(status: Int, needListener: Boolean = true) {
        if (!needListener) {
            binding?.pcmVolumeTrimKeySwitch?.setOnCheckedChangeListener(null)
        }
        // This switch is inverted: it is checked for status 0 only. Checking it sends 0 and
        // unchecking it sends 1.
        binding?.pcmVolumeTrimKeySwitch?.isChecked = status == 0
        if (status == 0) {
            binding?.pcmVolumeTrimKeySwitchTv?.setText(R.string.enable)
        } else {
            binding?.pcmVolumeTrimKeySwitchTv?.setText(R.string.disable)
        }
        binding?.pcmVolumeTrimKeySwitch?.setOnCheckedChangeListener { buttonView, isChecked ->
            if (isChecked) {
                UacManager.getUacManager().setKeyControlStatus(0)
                binding?.pcmVolumeTrimKeySwitchTv?.setText(R.string.enable)
            } else {
                UacManager.getUacManager().setKeyControlStatus(1)
                binding?.pcmVolumeTrimKeySwitchTv?.setText(R.string.disable)
            }
        }
    }

    /**
     * Same pattern as updateScreenRotation, but for the external codec switch, which is on only
     * for status 1.
     */
    private fun updateSpdif(status: Int, needListener: Boolean = true) {
        if (!needListener) {
            binding?.codecExternalSwitch?.setOnCheckedChangeListener(null)
        }
        binding?.codecExternalSwitch?.isChecked = status == 1
        if (status == 1) {
            binding?.codecExternalSwitchTv?.setText(R.string.on)
        } else {
            binding?.codecExternalSwitchTv?.setText(R.string.off)
        }
        binding?.codecExternalSwitch?.setOnCheckedChangeListener { buttonView, isChecked ->
            if (isChecked) {
                UacManager.getUacManager().setCodecExternal(1)
                binding?.codecExternalSwitchTv?.setText(R.string.on)
            } else {
                UacManager.getUacManager().setCodecExternal(0)
                binding?.codecExternalSwitchTv?.setText(R.string.off)
            }
        }
    }

    /**
     * Unlike most update methods, needListener defaults to false here. Status 1 to 3 picks the
     * matching button, and any other value picks screenTime0Rg.
     */
    private fun updateScreenTime(status: Int, needListener: Boolean = false) {
        if (!needListener) {
            binding?.screenTimeRg?.setOnCheckedChangeListener(null)
        }
        when (status) {
            1 -> {
                binding?.screenTimeRg?.check(R.id.screenTime1Rg)
            }

            2 -> {
                binding?.screenTimeRg?.check(R.id.screenTime2Rg)
            }

            3 -> {
                binding?.screenTimeRg?.check(R.id.screenTime3Rg)
            }

            else -> {
                binding?.screenTimeRg?.check(R.id.screenTime0Rg)
            }
        }
        // Checking a button sends its number 1 to 3; any other id sends 0.
        binding?.screenTimeRg?.setOnCheckedChangeListener { group, checkedId ->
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
     * The device value is offset by 10. For example, 13 gives 3 and shows "R3", 7 gives -3 and
     * shows "L3", and 10 shows "L=R".
     */
    private fun updateBalance(balance: Int, needListener: Boolean = false) {
        if (!needListener) {
            binding?.balanceSeekBar?.setSeekBarProgressClickListener(null)
        }
        val value = balance - 10
        if (value > 0) {
            binding?.balanceValueTv?.text = "R$value"
        } else if (value < 0) {
            binding?.balanceValueTv?.text = "L${-value}"
        } else {
            // value == 0
            binding?.balanceValueTv?.text = "L=R"
        }
        // set progress
        binding?.balanceSeekBar?.setProgress(value)
        // set listener
        binding?.balanceSeekBar?.setSeekBarProgressClickListener(object :
            BalanceView.ISeekBarProgressClickListener {
            override fun onSeekBarStart(balanceView: BalanceView?, progress: Int) {
                // Nothing
            }

            // The reverse of the offset above: progress -2 sends 8 to the device and shows "L2".
            override fun onSeekBarChanged(balanceView: BalanceView?, progress: Int) {
                UacManager.getUacManager().setBalanceVolume(progress + 10)
                if (progress > 0) {
                    binding?.balanceValueTv?.text = "R$progress"
                } else if (progress < 0) {
                    binding?.balanceValueTv?.text = "L${-progress}"
                } else {
                    // progress == 0
                    binding?.balanceValueTv?.text = "L=R"
                }
            }

            override fun onSeekBarStop(balanceView: BalanceView?, progress: Int) {
                // Nothing
            }
        })
    }

    override fun onResume() {
        super.onResume()
    }

    private fun updateGain(status: Int, needListener: Boolean = true) {
        if (!needListener) {
            binding?.gainSwitch?.setOnCheckedChangeListener(null)
        }
        // The switch is on only for status 1. The tips text below treats only 0 as low, so status
        // 2 shows the switch off with the high text.
        binding?.gainSwitch?.isChecked = status == 1

        // needUpdateGain is false, so showing a device value only changes the tips text.
        updateGainTipsViewStatus(status, false)

        binding?.gainSwitch?.setOnCheckedChangeListener { buttonView, isChecked ->
            if (isChecked) {
                // A user toggle sends gain 1 for on and 0 for off and updates the text to match.
                updateGainTipsViewStatus(1, true)
            } else {
                updateGainTipsViewStatus(0, true)
            }
        }
    }

    private fun updateGainTipsViewStatus(gain: Int, needUpdateGain: Boolean = false) {
        if (gain == 0) {
            binding?.gainTipsTv?.setText(R.string.settings_gain_low)
        } else {
            binding?.gainTipsTv?.setText(R.string.settings_gain_high)
        }
        if (needUpdateGain) {
            UacManager.getUacManager().setGain(gain)
        }
    }

    /**
     * Nullable accessor used by every method, so any late event or callback after onDestroyView
     * does nothing to the view.
     */
    private val binding get() = _binding
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The third argument is false because the Fragment attaches the returned root to the
        // container itself.
        _binding = FragmentTonfaBinding.inflate(inflater, container, false)
        return binding?.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Unregistering before _binding is cleared stops events from arriving once the view is
        // gone; registration happens again in the next onViewCreated.
        EventBus.getDefault().unregister(this)
        _binding = null
    }
}

/*
 * Shows and edits a connected device's settings: digital filter, PCM trim, DSD filter,
 * compensation output, codec-external switch and key control. When the view is created, controls
 * are filled from UacManager and SpStorage, then the fragment registers with EventBus so sticky
 * events refresh them on the main thread. Each update helper first detaches the widget's listener,
 * then sets the widget state, then attaches a new listener that sends the user's choice to
 * UacManager and updates the label. Registration in onViewCreated is paired with unregistration in
 * onDestroyView.
 */
package com.lordanex.volume

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.SeekBar
import androidx.fragment.app.Fragment
import com.lordanex.music.widgets.ThirdSwitchBar
import com.lordanex.volume.bean.FpgaVersionEvent
import com.lordanex.volume.bean.NativeReportEvent
import com.lordanex.volume.databinding.FragmentDc07Binding
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class Dc07Fragment : Fragment(), SeekBar.OnSeekBarChangeListener {


    private var _binding: FragmentDc07Binding? = null
    private val binding: FragmentDc07Binding? get() = _binding
    /**
     * True from onStartTrackingTouch until onStopTrackingTouch.
     */
    private var isTouched = false


    @SuppressLint("SetTextI18n")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // "and 0xFF" keeps only the low 8 bits, so a byte reading of -1 becomes 255 rather than
        // -1; any result other than 1 selects the first filter.
        updateDigitalFilter(UacManager.getUacManager().getDigitalFilter().toInt() and 0xFF, false)
        updatePcmTrim(UacManager.getUacManager().getPcmTrim().toInt() and 0xFF)
        // DSD filter and compensation start from locally stored values, not from a UacManager
        // read.
        updateDsdFilter(SpStorage.getInstance().getDc07DsdFilter(), false)
        updateCompensation(SpStorage.getInstance().getDc07DsdVolumeCompensation(), false)

        updateSpdif(UacManager.getUacManager().getCodecExternal(), false)
        updateKeyControllerBar(UacManager.getUacManager().getKeyControlStatus(), false)

        // Registration comes after the initial fill because EventBus delivers pending sticky
        // events during register, and those values must overwrite the ones read above.
        EventBus.getDefault().register(this)
    }

    override fun onStartTrackingTouch(seekBar: SeekBar?) {
        isTouched = true
    }

    override fun onStopTrackingTouch(seekBar: SeekBar?) {
        isTouched = false
    }


    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        _binding = FragmentDc07Binding.inflate(inflater, container, false)
        return binding?.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Unregistering before the binding is cleared keeps events from arriving after the views
        // are gone; afterwards every binding?. call does nothing.
        EventBus.getDefault().unregister(this)
        _binding = null
    }

    override fun onResume() {
        super.onResume()

    }

    override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {

    }

    //------------event---------------

    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    fun onNormalVolumeEvent(event: NormalVolumeEvent) {

    }

    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    fun onDc06VolumeEvent(event: Dc06VolumeEvent?) {

    }

    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    fun onFpgaVersionEvent(event: FpgaVersionEvent?) {
        event?.let {
            binding?.fpgaVersionTv?.text = getString(R.string.version) + it.fpgaVersion
            // PCM trim option 3 is shown only for FPGA versions above 1.89
            var version = it.fpgaVersion.split(".")
            // "1.90" gives main 1 and sub 90. A string with no dot, or with a non-numeric part,
            // throws here.
            var mainVersion = version[0].toInt()
            var subVersion = version[1].toInt()
            if (mainVersion > 1 || (mainVersion == 1 && subVersion > 89)) {
                binding?.pcmTrim3Rg?.visibility = View.VISIBLE
            } else {
                binding?.pcmTrim3Rg?.visibility = View.GONE
            }

            // The eight-division view needs sub above 98 on major 1, e.g. "1.99" or "2.0", but not
            // "1.98".
            if (mainVersion > 1 || (mainVersion == 1 && subVersion > 98)) {
                binding?.eightDiv?.visibility = View.VISIBLE
            } else {
                binding?.eightDiv?.visibility = View.GONE
            }
        }
    }

    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    fun onNativeReportEvent(event: NativeReportEvent?) {
        event?.let {
            val type = event.type
            // Only the low 8 bits are compared, so a type of 0x160 also matches. A 0x60 report
            // carries codec-external in value, PCM trim in value1, compensation in value2 and key
            // control in value3.
            if (type.toByte() == 0x60.toByte()) {
                updateSpdif(event.value, false)
                updatePcmTrim(event.value1, false)
                updateCompensation(event.value2, false)
                updateKeyControllerBar(event.value3, false)
            } else if (0x59 == type) {
                // A 0x59 report carries the digital filter in value and the DSD filter in value1.
                updateDigitalFilter(event.value, false)
                updateDsdFilter(event.value1, false)
            } else if (type == 0x60) {
                updateSpdif(event.value, false)
                updatePcmTrim(event.value1, false)
                updateCompensation(event.value2, false)
                updateKeyControllerBar(event.value3, false)
            }
        }
    }

    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    fun onDigitalFilterEvent(event: DigitalFilterEvent?) {
        // A null event leaves value null, which fails the 0x01 check and selects filter 0.
        val value = event?.run {
            this.value.toInt() and 0xFF
        }
        if (value == 0x01) {
            updateDigitalFilter(1, false)
        } else {
            updateDigitalFilter(0, false)
        }
    }

    private fun updateSpdif(status: Int, listen: Boolean = true) {
        // Setting isChecked on a switch fires its current listener, so the listener is cleared
        // first to keep a displayed value from being sent back to the device.
        if (!listen) {
            binding?.codecExternalSwitch?.setOnCheckedChangeListener(null)
        }
        // Only 1 counts as on; 0, 2 or any other value shows off.
        binding?.codecExternalSwitch?.isChecked = status == 1
        when (status) {
            1 -> binding?.codecExternalSwitchTv?.setText(R.string.on)
            else -> binding?.codecExternalSwitchTv?.setText(R.string.off)
        }
        // Always installed last, replacing any earlier listener, so only user changes made after
        // this point write 0x1 or 0x0.
        binding?.codecExternalSwitch?.setOnCheckedChangeListener { _, isChecked ->
            if (isChecked) {
                UacManager.getUacManager().setCodecExternal(0x1)
                binding?.codecExternalSwitchTv?.setText(R.string.on)
            } else {
                UacManager.getUacManager().setCodecExternal(0x0)
                binding?.codecExternalSwitchTv?.setText(R.string.off)
            }
        }
    }


    private fun updateCompensation(compensation: Int, listen: Boolean = true) {
        if (!listen) {
            binding?.outputSwitch?.setOnCheckedChangeListener(null)
        }
        // Only 1 turns the switch on, and the listener writes the new state through setOutput.
        binding?.outputSwitch?.isChecked = compensation == 0x1
        when (compensation) {
            1 -> binding?.outputSwitchTv?.setText(R.string.on)
            else -> binding?.outputSwitchTv?.setText(R.string.off)
        }
        binding?.outputSwitch?.setOnCheckedChangeListener { _, isChecked ->
            if (isChecked) {
                UacManager.getUacManager().setOutput(0x1)
                binding?.outputSwitchTv?.setText(R.string.on)
            } else {
                UacManager.getUacManager().setOutput(0x0)
                binding?.outputSwitchTv?.setText(R.string.off)
            }
        }

    }

    private fun updateDigitalFilter(type: Int, listen: Boolean = true) {
        // RadioGroup.check also fires the group's listener, so it is cleared to avoid writing the
        // displayed filter back.
        if (!listen) {
            binding?.digitalFilterRg?.setOnCheckedChangeListener(null)
        }

        // 1 selects the second filter and every other value selects the first; the listener below
        // applies the same 1/0 mapping in reverse.
        if (type == 1) {
            binding?.digitalFilterRg?.check(R.id.digitalFilter2Rg)
            binding?.digitalFilterValueTv?.setText(R.string.digital_filter_dx320_two)
        } else {
            binding?.digitalFilterRg?.check(R.id.digitalFilter1Rg)
            binding?.digitalFilterValueTv?.setText(R.string.digital_filter_dx320_one)
        }

        binding?.digitalFilterRg?.setOnCheckedChangeListener { _, checkedId ->
            if (checkedId == R.id.digitalFilter2Rg) {
                UacManager.getUacManager().setDigitalFilter(1)
                binding?.digitalFilterValueTv?.setText(R.string.digital_filter_dx320_two)
            } else {
                UacManager.getUacManager().setDigitalFilter(0)
                binding?.digitalFilterValueTv?.setText(R.string.digital_filter_dx320_one)
            }
        }

    }

    private fun updateKeyControllerBar(type: Int, listen: Boolean = true) {
        if (!listen) {
            binding?.pcmVolumeTrimKeySwitch?.setOnCheckedChangeListener(null)
        }
        // 1 shows enable, and any other value shows disable.
        binding?.pcmVolumeTrimKeySwitch?.isChecked = type == 1
        if (type == 1) {
            binding?.pcmVolumeTrimKeySwitchTv?.setText(R.string.enable)
        } else {
            binding?.pcmVolumeTrimKeySwitchTv?.setText(R.string.disable)
        }

        binding?.pcmVolumeTrimKeySwitch?.setOnCheckedChangeListener { _, isChecked ->
            if (isChecked) {
                UacManager.getUacManager().setKeyControlStatus(0x1)
                binding?.pcmVolumeTrimKeySwitchTv?.setText(R.string.enable)
            } else {
                UacManager.getUacManager().setKeyControlStatus(0x0)
                binding?.pcmVolumeTrimKeySwitchTv?.setText(R.string.disable)
            }
        }

    }


    private fun updatePcmTrim(type: Int, listen: Boolean = true) {
        if (!listen) {
            binding?.pcmTrimRg?.setOnCheckedChangeListener(null)
        }

        // Values 1 to 3 pick their own button, and anything else, such as 0 or 7, falls back to
        // pcmTrim0Rg.
        when (type) {
            1 -> binding?.pcmTrimRg?.check(R.id.pcmTrim1Rg)
            2 -> binding?.pcmTrimRg?.check(R.id.pcmTrim2Rg)
            3 -> binding?.pcmTrimRg?.check(R.id.pcmTrim3Rg)
            else -> binding?.pcmTrimRg?.check(R.id.pcmTrim0Rg)
        }

        // pcmTrim2Rg, and any id not matched above, writes 2.
        binding?.pcmTrimRg?.setOnCheckedChangeListener { _, checkedId ->
            when (checkedId) {
                R.id.pcmTrim0Rg -> UacManager.getUacManager().setPcmTrim(0)
                R.id.pcmTrim1Rg -> UacManager.getUacManager().setPcmTrim(1)
                R.id.pcmTrim3Rg -> UacManager.getUacManager().setPcmTrim(3)
                else -> UacManager.getUacManager().setPcmTrim(2)
            }
        }

    }

    private fun updateDsdFilter(type: Int, listen: Boolean = true) {
        if (!listen) {
            binding?.dsdFilterThirdSwitchBar?.setSeekTouchListener(null)
        }
        // Only the tip text is updated here, because updateThreeDsdFilterTipsViewStatus defaults
        // listen to false and so sends nothing to the device.
        binding?.dsdFilterThirdSwitchBar?.setStatus(type)
        updateThreeDsdFilterTipsViewStatus(type)
        // Touch positions map to top 0, middle 1 and end 2; each one passes listen = true, so only
        // user touches call setDsdFilter.
        binding?.dsdFilterThirdSwitchBar?.setSeekTouchListener(object :
            ThirdSwitchBar.SeekTouchListener {
            override fun touchTop(seekBar: SeekBar?) {
                updateThreeDsdFilterTipsViewStatus(0, true)
            }

            override fun touchMiddle(seekBar: SeekBar?) {
                updateThreeDsdFilterTipsViewStatus(1, true)
            }

            override fun touchEnd(seekBar: SeekBar?) {
                updateThreeDsdFilterTipsViewStatus(2, true)
            }
        })
    }

    private fun updateThreeDsdFilterTipsViewStatus(index: Int, listen: Boolean = false) {
        // 0 is low and 1 is middle; 2 and any out-of-range index show high.
        when (index) {
            1 -> binding?.gainTipsTv?.setText(R.string.settings_gain_middle)
            0 -> binding?.gainTipsTv?.setText(R.string.settings_gain_low)
            else -> {
                binding?.gainTipsTv?.setText(R.string.settings_gain_high)
            }
        }
        // The index is written to the device unchanged, so the text and the device value always
        // come from the same index.
        if (listen) {
            UacManager.getUacManager().setDsdFilter(index)
        }
    }


}

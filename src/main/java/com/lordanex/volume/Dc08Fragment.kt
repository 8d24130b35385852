/*
 * Shows one device's audio controls: a volume seek bar with up and down buttons, a radio group of
 * five digital filters, a left/right balance view, a three-position gain switch and an output-mode
 * switch. onViewCreated loads the starting values from UacManager and SpStorage, attaches
 * listeners that send user changes to UacManager, and registers with EventBus last. Sticky
 * EventBus events then keep the labels and controls in step with device state. The isTouched flag
 * is shared between the seek bar callbacks and the volume event handler, so device reports do not
 * move the thumb while the user is dragging it.
 */
package com.lordanex.volume

import android.annotation.SuppressLint
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CompoundButton
import android.widget.SeekBar

import androidx.fragment.app.Fragment

import com.lordanex.music.widgets.BalanceView
import com.lordanex.music.widgets.ThirdSwitchBar
import com.lordanex.volume.bean.FpgaVersionEvent
import com.lordanex.volume.databinding.FragmentDc08Binding

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class Dc08Fragment : Fragment(), SeekBar.OnSeekBarChangeListener {
    /**
     * Set in onCreateView and cleared in onDestroyView; every other access uses safe calls, so a
     * callback arriving after the view is gone changes nothing.
     */
    private var mBinding: FragmentDc08Binding? = null
    /**
     * True between onStartTrackingTouch and onStopTrackingTouch; it decides whether a progress
     * change is sent to the device and whether incoming volume events may move the bar.
     */
    private var isTouched = false
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        mBinding = FragmentDc08Binding.inflate(inflater, container, false)
        return mBinding!!.root
    }

    /**
     * Sticky, so registering delivers the last posted version at once; the version number is
     * appended to the localized label.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    fun onFpgaVersionEvent(event: FpgaVersionEvent?) {
        if (event != null) {
            mBinding?.fpgaVersionTv?.setText(getString(R.string.fpga_version) + event.fpgaVersion)
        }
    }

    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    fun onNormalVolumeEvent(event: NormalVolumeEvent) {

    }

    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    fun onDc06VolumeEvent(event: Dc06VolumeEvent?) {
        // Skipped during a drag. When it runs, setProgress calls onProgressChanged with isTouched
        // false, which only refreshes the label and sends nothing back.
        if (!isTouched) {
            mBinding?.volumeSeekBar?.setProgress(event?.volume!!)
            mBinding?.volumeValueTv?.text = event?.volume.toString() + ""
        }
    }

    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    fun onDigitalFilterEvent(event: DigitalFilterEvent?) {
        // Masking keeps the low byte, so a sign-extended value such as -126 becomes 130 (0x82) and
        // matches a case. A null event falls to the else branch and selects filter 1.
        val value = if (event != null) event.value and 0xFF else null
        // Because the group's change listener is already attached, check() here also fires it,
        // which sends the matching code back through setDigitalFilter; any unlisted value is
        // echoed as 0x42.
        when (value) {
            0x82 -> {
                mBinding?.digitalFilterRg?.check(R.id.digitalFilter2Rg)
                mBinding?.digitalFilterValueTv?.setText(R.string.digital_filter_dx160_two)
            }

            0x02 -> {
                mBinding?.digitalFilterRg?.check(R.id.digitalFilter3Rg)
                mBinding?.digitalFilterValueTv?.setText(R.string.digital_filter_dx160_three)
            }

            0xC2 -> {
                mBinding?.digitalFilterRg?.check(R.id.digitalFilter4Rg)
                mBinding?.digitalFilterValueTv?.setText(R.string.digital_filter_dx160_four)
            }

            0x22 -> {
                mBinding?.digitalFilterRg?.check(R.id.digitalFilter5Rg)
                mBinding?.digitalFilterValueTv?.setText(R.string.digital_filter_dx160_five)
            }

            else -> {
                mBinding?.digitalFilterRg?.check(R.id.digitalFilter1Rg)
                mBinding?.digitalFilterValueTv?.setText(R.string.digital_filter_dx160_one)
            }
        }
    }

    override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
        // Runs for both programmatic and user changes, so the number shown always follows the bar.
        mBinding?.volumeValueTv?.text = "$progress"
        if (isTouched && seekBar != null) {
            Log.i(
                "UacManager",
                "volume changed progress: " + seekBar.getProgress() + "  max " + seekBar.getMax()
            )
            // Sends the absolute position, 0 to 100 given the max set in onViewCreated, not a
            // step.
            UacManager.getUacManager().setVolume(seekBar.getProgress())
        }
    }

    override fun onStartTrackingTouch(seekBar: SeekBar?) {
        isTouched = true
    }

    override fun onStopTrackingTouch(seekBar: SeekBar?) {
        isTouched = false
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Unregistered before the binding is nulled, so no event handler runs against a view that
        // is being torn down.
        EventBus.getDefault().unregister(this)
        mBinding = null
    }

    override fun onResume() {
        super.onResume()
        // Repeated here so a change to the reverse setting made elsewhere shows when the user
        // comes back; the click listeners read the flag at click time and need no refresh.
        if (SpStorage.getInstance().getIsVolumeBtReverse()) {
            mBinding?.volumeDownBt?.setImageResource(R.drawable.ic_volume_up_dc08)
            mBinding?.volumeUpBt?.setImageResource(R.drawable.ic_volume_down_dc08)
        } else {
            mBinding?.volumeDownBt?.setImageResource(R.drawable.ic_volume_down_dc08)
            mBinding?.volumeUpBt?.setImageResource(R.drawable.ic_volume_up_dc08)
        }
    }

    @SuppressLint("SetTextI18n")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        mBinding?.volumeSeekBar?.setMax(100)
        // Set before the listener is attached on the next lines, so the starting value does not
        // trigger onProgressChanged.
        mBinding?.volumeSeekBar?.setProgress(UacManager.getUacManager().getVolume())
        mBinding?.volumeValueTv?.text = UacManager.getUacManager().getVolume().toString() + ""
        mBinding?.volumeSeekBar?.setOnSeekBarChangeListener(this)
        // Same code-to-button mapping as onDigitalFilterEvent. It runs before the group's listener
        // is attached, so this initial check() sends nothing to the device.
        when (UacManager.getUacManager().getDigitalFilter() and 0xFF) {
            0x82 -> {
                mBinding?.digitalFilterRg?.check(R.id.digitalFilter2Rg)
                mBinding?.digitalFilterValueTv?.setText(R.string.digital_filter_dx160_two)
            }

            0xC2 -> {
                mBinding?.digitalFilterRg?.check(R.id.digitalFilter4Rg)
                mBinding?.digitalFilterValueTv?.setText(R.string.digital_filter_dx160_four)
            }

            0x02 -> {
                mBinding?.digitalFilterRg?.check(R.id.digitalFilter3Rg)
                mBinding?.digitalFilterValueTv?.setText(R.string.digital_filter_dx160_three)
            }

            0x22 -> {
                mBinding?.digitalFilterRg?.check(R.id.digitalFilter5Rg)
                mBinding?.digitalFilterValueTv?.setText(R.string.digital_filter_dx160_five)
            }

            else -> {
                mBinding?.digitalFilterRg?.check(R.id.digitalFilter1Rg)
                mBinding?.digitalFilterValueTv?.setText(R.string.digital_filter_dx160_one)
            }
        }
        // Reverse mapping from button to code. Filter 1 writes 0x42, which reads back through the
        // else branches; an unknown id writes 0x02, the filter 3 code.
        mBinding?.digitalFilterRg?.setOnCheckedChangeListener { group, checkedId ->
            when (checkedId) {
                R.id.digitalFilter5Rg ->
                    UacManager.getUacManager().setDigitalFilter(0x22)

                R.id.digitalFilter3Rg ->
                    UacManager.getUacManager().setDigitalFilter(0x02)

                R.id.digitalFilter2Rg ->
                    UacManager.getUacManager().setDigitalFilter(0x82)

                R.id.digitalFilter1Rg ->
                    UacManager.getUacManager().setDigitalFilter(0x42)

                R.id.digitalFilter4Rg ->
                    UacManager.getUacManager().setDigitalFilter(0xC2)

                else -> UacManager.getUacManager().setDigitalFilter(0x02)
            }
        }

        mBinding?.balanceSeekBar?.setSeekBarProgressClickListener(object :
            BalanceView.ISeekBarProgressClickListener {
            override fun onSeekBarStart(balanceView: BalanceView?, progress: Int) {
            }

            override fun onSeekBarStop(balanceView: BalanceView?, progress: Int) {
            }

            // Progress is signed: negative means left, positive right, zero centred; for example
            // -7 shows "L7" and 12 shows "R12". Every change is sent to the device, not only the
            // final one.
            override fun onSeekBarChanged(balanceView: BalanceView?, progress: Int) {
                UacManager.getUacManager().setBalanceVolume(progress)
                if (progress > 0) {
                    mBinding?.balanceValueTv?.setText("R" + progress)
                } else if (progress < 0) {
                    mBinding?.balanceValueTv?.setText("L" + -progress)
                } else {
                    mBinding?.balanceValueTv?.setText("L=R")
                }
            }
        })
        if (SpStorage.getInstance().getIsVolumeBtReverse()) {
            mBinding?.volumeDownBt?.setImageResource(R.drawable.ic_volume_up_dc08)
            mBinding?.volumeUpBt?.setImageResource(R.drawable.ic_volume_down_dc08)
        } else {
            mBinding?.volumeDownBt?.setImageResource(R.drawable.ic_volume_down_dc08)
            mBinding?.volumeUpBt?.setImageResource(R.drawable.ic_volume_up_dc08)
        }
        // With the reverse flag set, this button shows the up icon and sends true; true always
        // comes from whichever button carries the up icon.
        mBinding?.volumeDownBt?.setOnClickListener { _: View? ->
            if (SpStorage.getInstance().getIsVolumeBtReverse()) {
                UacManager.getUacManager().setVolume(true)
            } else {
                UacManager.getUacManager().setVolume(false)
            }
        }
        mBinding?.volumeUpBt?.setOnClickListener { _: View? ->
            if (SpStorage.getInstance().getIsVolumeBtReverse()) {
                UacManager.getUacManager().setVolume(false)
            } else {
                UacManager.getUacManager().setVolume(true)
            }
        }
        // Uses the same label format as onSeekBarChanged, so the label is correct before any drag.
        val balanceVolume: Int = UacManager.getUacManager().getBalanceVolume()
        if (balanceVolume > 0) {
            mBinding?.balanceValueTv?.setText("R" + balanceVolume)
        } else if (balanceVolume < 0) {
            mBinding?.balanceValueTv?.setText("L" + -balanceVolume)
        } else {
            mBinding?.balanceValueTv?.setText("L=R")
        }
        mBinding?.balanceSeekBar?.setProgress(balanceVolume)
        // The stored gain index is 0 to 2; updateThreeGainTipsViewStatus also calls setGain, so
        // opening the view sends the stored gain to the device again.
        mBinding?.gainThirdSwitchBar?.setStatus(SpStorage.getInstance().getDc08Gain())
        updateThreeGainTipsViewStatus(SpStorage.getInstance().getDc08Gain())
        // Top, middle and end positions map to gain 0, 1 and 2.
        mBinding?.gainThirdSwitchBar?.setSeekTouchListener(object :
            ThirdSwitchBar.SeekTouchListener {
            override fun touchTop(seekBar: SeekBar?) {
                updateThreeGainTipsViewStatus(0)
            }

            override fun touchMiddle(seekBar: SeekBar?) {
                updateThreeGainTipsViewStatus(1)
            }

            override fun touchEnd(seekBar: SeekBar?) {
                updateThreeGainTipsViewStatus(2)
            }
        })
        // Output mode: 1 = turbo, 0 = normal
        mBinding?.outputSwitch?.isChecked =
            SpStorage.getInstance().getDc08Output() == 1
        if (SpStorage.getInstance().getDc08Output() == 1) {
            mBinding?.outputSwitchTv?.setText(R.string.output_turbo)
        } else {
            mBinding?.outputSwitchTv?.setText(R.string.output_normal)
        }
        // Attached after isChecked is set above, so the starting state does not call setOutput;
        // later toggles send 1 for turbo and 0 for normal.
        mBinding?.outputSwitch?.setOnCheckedChangeListener { buttonView: CompoundButton?, isChecked: Boolean ->
            if (isChecked) {
                UacManager.getUacManager().setOutput(1)
                mBinding?.outputSwitchTv?.setText(R.string.output_turbo)
            } else {
                UacManager.getUacManager().setOutput(0)
                mBinding?.outputSwitchTv?.setText(R.string.output_normal)
            }
        }
        // Registered last, so sticky events delivered at registration find every control and
        // listener already set up.
        EventBus.getDefault().register(this)
    }

    /**
     * Any value outside 0 to 2 shows the low label, but the raw value is still passed to setGain
     * unchanged.
     */
    private fun updateThreeGainTipsViewStatus(status: Int) {
        when (status) {
            0 -> mBinding?.gainTipsTv?.setText(R.string.settings_gain_low)
            1 -> mBinding?.gainTipsTv?.setText(R.string.settings_gain_middle)
            2 -> mBinding?.gainTipsTv?.setText(R.string.settings_gain_high)
            else -> mBinding?.gainTipsTv?.setText(R.string.settings_gain_low)
        }
        UacManager.getUacManager().setGain(status)
    }
}

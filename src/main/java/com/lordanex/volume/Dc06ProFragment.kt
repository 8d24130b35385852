/*
 * Shows and edits a device's volume, balance, digital filter and external codec setting through
 * UacManager, and updates the controls from values posted on EventBus. onViewCreated reads each
 * stored value from UacManager, shows it, and only then attaches the listener that writes changes
 * back, so showing the stored values sends nothing to the device. It registers with EventBus last,
 * and onDestroyView unregisters before clearing the binding. The isTouched flag is shared between
 * the seek bar callbacks and the volume event handler, so a drag is neither overwritten by
 * incoming events nor echoed back when updated by code.
 */
package com.lordanex.volume

import android.annotation.SuppressLint
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CompoundButton
import android.widget.RadioGroup
import android.widget.SeekBar

import androidx.fragment.app.Fragment

import com.lordanex.music.widgets.BalanceView
import com.lordanex.volume.bean.FpgaVersionEvent
import com.lordanex.volume.databinding.FragmentDc06proBinding

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class Dc06ProFragment : Fragment(), SeekBar.OnSeekBarChangeListener {
    /**
     * Set in onCreateView and cleared in onDestroyView; every access goes through ?. so a callback
     * that runs outside that window does nothing.
     */
    private var _binding: FragmentDc06proBinding? = null
    /**
     * True only between onStartTrackingTouch and onStopTrackingTouch, that is, while the user
     * drags the volume seek bar.
     */
    private var isTouched = false

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        _binding = FragmentDc06proBinding.inflate(inflater, container, false)
        return _binding?.root
    }

    /**
     * Because it is sticky, registering delivers the latest posted Dc06VolumeEvent at once on the
     * main thread, so the bar catches up with a volume posted before this fragment existed.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    fun onDc06VolumeEvent(dc06VolumeEvent: Dc06VolumeEvent?) {
        // Skipped during a drag so a value reported by the device cannot pull the thumb away from
        // the user's finger.
        if (!isTouched) {
            // When the value changes, this fires onProgressChanged with isTouched false, so the
            // label updates but no setVolume is sent.
            _binding?.volumeSeekBar?.progress = dc06VolumeEvent!!.volume!!
            _binding?.volumeValueTv?.text = "" + dc06VolumeEvent?.volume
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Pairs with the register call at the end of onViewCreated, so no event handler runs after
        // the binding is cleared.
        EventBus.getDefault().unregister(this)
        _binding = null
    }

    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    fun onDigitalFilterEvent(digitalFilterEvent: DigitalFilterEvent?) {
        // A null event or any value other than 0 selects the second filter. Once the listener from
        // onViewCreated is attached, a check() that changes the selection also passes that choice
        // on to setDigitalFilter.
        if (digitalFilterEvent != null && digitalFilterEvent.value == 0) {
            _binding?.digitalFilterRg?.check(R.id.digitalFilter1Rg)
            _binding?.digitalFilterValueTv?.setText(R.string.dc06_digital_filter_1)
        } else {
            _binding?.digitalFilterRg?.check(R.id.digitalFilter2Rg)
            _binding?.digitalFilterValueTv?.setText(R.string.dc06_digital_filter_2)
        }
    }

    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    fun onFpgaVersionEvent(fpgaVersionEvent: FpgaVersionEvent?) {
        // A null event leaves the label as it was.
        if (fpgaVersionEvent != null) {
            _binding?.fpgaVersionTv?.text = getString(R.string.fpga_version) + fpgaVersionEvent.fpgaVersion
        }
    }

    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    fun onNormalVolumeEvent(normalVolumeEvent: NormalVolumeEvent) {
    }

    /**
     * The label follows every progress change, whether it comes from the user or from code.
     */
    override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
        _binding?.volumeValueTv?.text = "" + progress
        // Only drags write to the device. For example, dragging to 40 sends setVolume(40), while
        // updates from onViewCreated or onDc06VolumeEvent run with isTouched false and send
        // nothing.
        if (isTouched && seekBar != null) {
            Log.i("UacManager", "volume changed progress: " + seekBar.progress + "  max " + seekBar.max)
            UacManager.getUacManager().setVolume(seekBar.progress)
        }
    }

    /**
     * Applies the icon swap again on each resume, so a change to the reverse setting made while
     * this fragment was paused is shown.
     */
    override fun onResume() {
        super.onResume()
        if (SpStorage.getInstance().isVolumeBtReverse) {
            _binding?.volumeDownBt?.setImageResource(R.drawable.ic_volume_up)
            _binding?.volumeUpBt?.setImageResource(R.drawable.ic_volume_down)
        } else {
            _binding?.volumeDownBt?.setImageResource(R.drawable.ic_volume_down)
            _binding?.volumeUpBt?.setImageResource(R.drawable.ic_volume_up)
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
        super.onViewCreated(view, savedInstanceState)
        _binding?.volumeSeekBar?.setOnSeekBarChangeListener(this)
        // A positive progress means right and a negative one means left. For example, -3 shows
        // "L3", 5 shows "R5" and 0 shows "L=R", and each change is sent at once through
        // setBalanceVolume.
        _binding?.balanceSeekBar?.setSeekBarProgressClickListener(object : BalanceView.ISeekBarProgressClickListener {
            override fun onSeekBarStart(seekBar: BalanceView?, progress: Int) {}
            override fun onSeekBarChanged(seekBar: BalanceView?, progress: Int) {
                UacManager.getUacManager().setBalanceVolume(progress)
                if (progress > 0) {
                    _binding?.balanceValueTv?.text = "R" + progress
                } else if (progress < 0) {
                    _binding?.balanceValueTv?.text = "L" + -progress
                } else {
                    _binding?.balanceValueTv?.text = "L=R"
                }
            }
            override fun onSeekBarStop(seekBar: BalanceView?, progress: Int) {}
        })
        if (SpStorage.getInstance().isVolumeBtReverse) {
            _binding?.volumeDownBt?.setImageResource(R.drawable.ic_volume_up)
            _binding?.volumeUpBt?.setImageResource(R.drawable.ic_volume_down)
        } else {
            _binding?.volumeDownBt?.setImageResource(R.drawable.ic_volume_down)
            _binding?.volumeUpBt?.setImageResource(R.drawable.ic_volume_up)
        }
        // With the reverse setting on, the down button sends setVolume(true) and the up button
        // sends setVolume(false), which matches the swapped icons.
        _binding?.volumeDownBt?.setOnClickListener { _: View? ->
            if (SpStorage.getInstance().isVolumeBtReverse) {
                UacManager.getUacManager().setVolume(true)
            } else {
                UacManager.getUacManager().setVolume(false)
            }
        }
        _binding?.volumeUpBt?.setOnClickListener { _: View? ->
            if (SpStorage.getInstance().isVolumeBtReverse) {
                UacManager.getUacManager().setVolume(false)
            } else {
                UacManager.getUacManager().setVolume(true)
            }
        }
        // The max is set before the progress, so a stored volume above the seek bar's default max
        // of 100 is not clamped.
        _binding?.volumeSeekBar?.max = UacManager.MAX_DC06_VOLUME
        _binding?.volumeSeekBar?.progress = UacManager.getUacManager().getVolume()
        _binding?.volumeValueTv?.text = "" + UacManager.getUacManager().getVolume()
        // Uses the same mapping as onDigitalFilterEvent: 0 means the first filter and any other
        // value means the second.
        if (UacManager.getUacManager().getDigitalFilter() == 0) {
            _binding?.digitalFilterRg?.check(R.id.digitalFilter1Rg)
            _binding?.digitalFilterValueTv?.setText(R.string.dc06_digital_filter_1)
        } else {
            _binding?.digitalFilterRg?.check(R.id.digitalFilter2Rg)
            _binding?.digitalFilterValueTv?.setText(R.string.dc06_digital_filter_2)
        }
        // Attached after the initial check() so that showing the stored filter writes nothing.
        _binding?.digitalFilterRg?.setOnCheckedChangeListener { _: RadioGroup?, checkedId: Int ->
            if (checkedId == R.id.digitalFilter1Rg) {
                UacManager.getUacManager().setDigitalFilter(0)
            } else {
                // The second filter is written as 192, while the reading side treats any non-zero
                // value as the second filter.
                UacManager.getUacManager().setDigitalFilter(192)
            }
        }
        // Uses the same R/L/L=R text as the slider listener. For example, -2 shows "L2".
        val balanceVolume = UacManager.getUacManager().getBalanceVolume()
        if (balanceVolume > 0) {
            _binding?.balanceValueTv?.text = "R" + balanceVolume
        } else if (balanceVolume < 0) {
            _binding?.balanceValueTv?.text = "L" + -balanceVolume
        } else {
            _binding?.balanceValueTv?.text = "L=R"
        }
        _binding?.balanceSeekBar?.setProgress(balanceVolume)
        val codecExternal = UacManager.getUacManager().getCodecExternal()
        // The switch is checked before its listener is attached, so showing the stored state does
        // not call setCodecExternal. Only the value 1 counts as on.
        _binding?.codecExternalSwitch?.isChecked = codecExternal == 1
        if (codecExternal == 1) {
            _binding?.codecExternalSwitchTv?.setText(R.string.on)
        } else {
            _binding?.codecExternalSwitchTv?.setText(R.string.off)
        }
        _binding?.codecExternalSwitch?.setOnCheckedChangeListener { _: CompoundButton?, isChecked: Boolean ->
            if (isChecked) {
                UacManager.getUacManager().setCodecExternal(1)
                _binding?.codecExternalSwitchTv?.setText(R.string.on)
            } else {
                UacManager.getUacManager().setCodecExternal(0)
                _binding?.codecExternalSwitchTv?.setText(R.string.off)
            }
        }
        // Registered after every listener is attached, so sticky events delivered during
        // register() update controls that are already fully wired.
        EventBus.getDefault().register(this)
    }
}

/*
 * Shows and edits the settings of a USB audio device: volume, digital filter, left/right balance,
 * three-step gain, output mode, external codec and the FPGA version label. onViewCreated reads
 * current values from UacManager and SpStorage, fills the views, then attaches listeners that
 * write each change back through UacManager. EventBus subscriptions, registered at the end of
 * onViewCreated and removed in onDestroyView, push device-reported values into the same views. The
 * isTouched flag is shared between the volume slider callbacks and the volume event handler so
 * that user drags and device reports do not overwrite each other.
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
import com.lordanex.volume.databinding.FragmentDc04proBinding
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class Dc04ProFragment : Fragment(), SeekBar.OnSeekBarChangeListener {
    /**
     * Non-null only between onCreateView and onDestroyView; every access uses ?. so callbacks
     * arriving after the view is destroyed do nothing.
     */
    private var _binding: FragmentDc04proBinding? = null
    /**
     * True only while the user's finger is on the volume slider; it gates both sending volume to
     * the device and accepting volume from events.
     */
    private var isTouched = false

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        _binding = FragmentDc04proBinding.inflate(inflater, container, false)
        return _binding?.root
    }

    @SuppressLint("SetTextI18n")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        _binding?.volumeSeekBar?.max = 100
        _binding?.volumeSeekBar?.progress = UacManager.getUacManager().volume
        _binding?.volumeValueTv?.text = UacManager.getUacManager().volume.toString()
        // The listener is attached after the initial progress is set, and that setProgress call
        // runs while isTouched is false, so it does not send a volume write back to the device.
        _binding?.volumeSeekBar?.setOnSeekBarChangeListener(this)
        // Masking with 0xff keeps only the low byte, so a signed byte such as -62 becomes 194
        // (0xC2) and matches the option 4 branch.
        val digitalFilter = 0xff and UacManager.getUacManager().digitalFilter
        when (digitalFilter) {
            0x22 -> {
                _binding?.digitalFilterRg?.check(R.id.digitalFilter5Rg)
                _binding?.digitalFilterValueTv?.setText(R.string.digital_filter_dx160_five)
            }

            0x02 -> {
                _binding?.digitalFilterRg?.check(R.id.digitalFilter3Rg)
                _binding?.digitalFilterValueTv?.setText(R.string.digital_filter_dx160_three)
            }

            0x82 -> {
                _binding?.digitalFilterRg?.check(R.id.digitalFilter2Rg)
                _binding?.digitalFilterValueTv?.setText(R.string.digital_filter_dx160_two)
            }

            0xC2 -> {
                _binding?.digitalFilterRg?.check(R.id.digitalFilter4Rg)
                _binding?.digitalFilterValueTv?.setText(R.string.digital_filter_dx160_four)
            }

            else -> {
                _binding?.digitalFilterRg?.check(R.id.digitalFilter1Rg)
                _binding?.digitalFilterValueTv?.setText(R.string.digital_filter_dx160_one)
            }
        }
        // Attached after the initial check() so that showing the stored filter does not write it
        // back; the option 1 write uses 0x42, a code the read mapping above sends to its else
        // branch.
        _binding?.digitalFilterRg?.setOnCheckedChangeListener { group, checkedId ->
            when (checkedId) {
                R.id.digitalFilter1Rg -> {
                    UacManager.getUacManager().setDigitalFilter(0x42)
                }
                R.id.digitalFilter2Rg -> {
                    UacManager.getUacManager().setDigitalFilter(0x82)
                }
                R.id.digitalFilter3Rg -> {
                    UacManager.getUacManager().setDigitalFilter(0x02)
                }
                R.id.digitalFilter4Rg -> {
                    UacManager.getUacManager().setDigitalFilter(0xC2)
                }
                R.id.digitalFilter5Rg -> {
                    UacManager.getUacManager().setDigitalFilter(0x22)
                }
                else -> {
                    UacManager.getUacManager().setDigitalFilter(0x02)
                }
            }
        }
        _binding?.balanceSeekBar?.setSeekBarProgressClickListener(object :
            BalanceView.ISeekBarProgressClickListener {
            override fun onSeekBarChanged(view: BalanceView?, progress: Int) {
                UacManager.getUacManager().setBalanceVolume(progress)
                // Sign of progress picks the side: 12 shows "R12", -7 shows "L7", and 0 shows
                // "L=R".
                if (progress > 0) {
                    _binding?.balanceValueTv?.setText("R${progress}")
                } else if (progress < 0) {
                    _binding?.balanceValueTv?.setText("L${-progress}")
                } else {
                    _binding?.balanceValueTv?.setText("L=R")
                }
            }

            override fun onSeekBarStart(view: BalanceView?, progress: Int) {

            }

            override fun onSeekBarStop(view: BalanceView?, progress: Int) {

            }

        })

        // When the reverse preference is set, the icons swap and the click handlers below swap
        // direction, so the button showing the up icon always raises the volume.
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
                return@setOnClickListener
            }
            UacManager.getUacManager().setVolume(false)
        }
        _binding?.volumeUpBt?.setOnClickListener {
            if (SpStorage.getInstance().isVolumeBtReverse) {
                UacManager.getUacManager().setVolume(false)
                return@setOnClickListener
            }
            UacManager.getUacManager().setVolume(true)
        }

        val balanceVolume = UacManager.getUacManager().balanceVolume
        if (balanceVolume > 0) {
            _binding?.balanceValueTv?.text = "R${balanceVolume}"
        } else if (balanceVolume < 0) {
            _binding?.balanceValueTv?.text = "L${-balanceVolume}"
        } else {
            _binding?.balanceValueTv?.text = "L=R"
        }
        _binding?.balanceSeekBar?.setProgress(balanceVolume)


        // The stored gain is shown and also passed through updateThreeGainTipsViewStatus, which
        // sends it to the device via setGain at every view creation.
        _binding?.gainThirdSwitchBar?.setStatus(SpStorage.getInstance().dc04ProGain)
        updateThreeGainTipsViewStatus(
            SpStorage.getInstance().dc04ProGain
        )
        _binding?.gainThirdSwitchBar?.setSeekTouchListener(object :
            ThirdSwitchBar.SeekTouchListener {
            // Slider positions map to gain status: end gives 2 (high), middle 1, top 0 (low).
            override fun touchEnd(view: SeekBar?) {
                updateThreeGainTipsViewStatus(
                    2
                )
            }

            override fun touchMiddle(view: SeekBar?) {
                updateThreeGainTipsViewStatus(
                    1
                )
            }

            override fun touchTop(view: SeekBar?) {
                updateThreeGainTipsViewStatus(
                    0
                )
            }
        })


        // isChecked is set before the listener below is attached, so the initial state shown here
        // is not written back to the device; the codec switch follows the same order.
        _binding?.outputSwitch?.isChecked =
            SpStorage.getInstance().dc04ProOutput == 1
        if (SpStorage.getInstance().dc04ProOutput == 1) {
            _binding?.outputSwitchTv?.setText(R.string.output_turbo)
        } else {
            _binding?.outputSwitchTv?.setText(R.string.output_normal)
        }
        _binding?.outputSwitch?.setOnCheckedChangeListener { buttonView, isChecked ->
            if (isChecked) {
                UacManager.getUacManager().setOutput(1)
                _binding?.outputSwitchTv?.setText(R.string.output_turbo)
            } else {
                UacManager.getUacManager().setOutput(0)
                _binding?.outputSwitchTv?.setText(R.string.output_normal)
            }
        }

        val codecExternal = UacManager.getUacManager().codecExternal
        _binding?.codecExternalSwitch?.isChecked = codecExternal == 1
        if (codecExternal == 1) {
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

        // Registration comes last so that sticky events, which EventBus delivers immediately on
        // register, land on views that are already initialised and override the values read above.
        EventBus.getDefault().register(this)
    }

    /**
     * Updates the gain hint text and sends the same status to the device; any value other than 1
     * or 2 is treated as low.
     */
    private fun updateThreeGainTipsViewStatus(status: Int) {
        when (status) {
            1 -> _binding?.gainTipsTv?.setText(R.string.settings_gain_middle)
            2 -> _binding?.gainTipsTv?.setText(R.string.settings_gain_high)
            else -> _binding?.gainTipsTv?.setText(R.string.settings_gain_low)
        }
        UacManager.getUacManager().setGain(status)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Unregistering here, paired with registering in onViewCreated, keeps handlers from
        // running against a destroyed view.
        EventBus.getDefault().unregister(this)
        _binding = null
    }


    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    fun onDc06VolumeEvent(volumeEvent: Dc06VolumeEvent?) {
        // Device reports are ignored while the user drags so the slider does not jump under the
        // finger; the resulting setProgress call fires onProgressChanged, which updates the label
        // but does not send because isTouched is false.
        if (!isTouched) {
            _binding?.volumeSeekBar?.setProgress(volumeEvent?.volume!!.toInt())
            _binding?.volumeValueTv?.text = volumeEvent?.volume.toString()
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    fun onNormalVolumeEvent(volumeEvent: NormalVolumeEvent) {

    }

    /**
     * Uses the same code-to-option table as onViewCreated; check() here fires the radio group
     * listener when the selection changes, which passes the matching code to setDigitalFilter.
     */
    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    fun onDigitalFilterEvent(event: DigitalFilterEvent?) {
        // A null event or value leaves digitalFilter null, which matches no case and selects
        // option 1.
        val digitalFilter = event?.value?.toInt()?.and(0xff)
        when (digitalFilter) {
            0x22 -> {
                _binding?.digitalFilterRg?.check(R.id.digitalFilter5Rg)
                _binding?.digitalFilterValueTv?.setText(R.string.digital_filter_dx160_five)
            }

            0x02 -> {
                _binding?.digitalFilterRg?.check(R.id.digitalFilter3Rg)
                _binding?.digitalFilterValueTv?.setText(R.string.digital_filter_dx160_three)
            }

            0xC2 -> {
                _binding?.digitalFilterRg?.check(R.id.digitalFilter4Rg)
                _binding?.digitalFilterValueTv?.setText(R.string.digital_filter_dx160_four)
            }

            0x82 -> {
                _binding?.digitalFilterRg?.check(R.id.digitalFilter2Rg)
                _binding?.digitalFilterValueTv?.setText(R.string.digital_filter_dx160_two)
            }

            else -> {
                _binding?.digitalFilterRg?.check(R.id.digitalFilter1Rg)
                _binding?.digitalFilterValueTv?.setText(R.string.digital_filter_dx160_one)
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    fun onFpgaVersionEvent(event: FpgaVersionEvent?) {
        if (event != null) {
            // The label is the fpga_version string followed directly by the reported version, with
            // no separator added.
            _binding?.fpgaVersionTv?.text =
                getString(R.string.fpga_version) + event.fpgaVersion
        }
    }

    /**
     * The label follows every progress change, but the volume is sent to the device only during a
     * user drag, so programmatic updates from events are not echoed back.
     */
    override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
        _binding?.volumeValueTv?.text = progress.toString()
        if (isTouched) {
            if (seekBar != null) {
                Log.i(
                    "UacManager",
                    "volume changed progress: ${seekBar.progress}  max ${seekBar.max}"
                )
                UacManager.getUacManager().setVolume(seekBar.progress)
            }
        }
    }

    override fun onStartTrackingTouch(seekBar: SeekBar?) {
        isTouched = true
    }

    override fun onStopTrackingTouch(seekBar: SeekBar?) {
        isTouched = false
    }

    /**
     * Re-applies the icon swap so a change to the reverse preference made elsewhere is shown on
     * return; the click handlers read the preference at click time and need no refresh.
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

}

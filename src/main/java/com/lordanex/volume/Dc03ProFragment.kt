/*
 * Shows and edits one device's settings through UacManager: volume, left/right balance, a five-way
 * digital filter, a three-level gain switch and a normal/turbo output mode. onViewCreated first
 * fills the views from UacManager and SpStorage, then attaches listeners, so the initial fill
 * sends nothing back; user changes are then written through UacManager. At the end it registers
 * with EventBus, and sticky events then keep the volume slider and filter selection in step on the
 * main thread. All callbacks share the view binding, which is cleared in onDestroyView after
 * unregistering.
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
import com.lordanex.volume.databinding.FragmentDc03proBinding

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class Dc03ProFragment : Fragment(), SeekBar.OnSeekBarChangeListener {
    /**
     * Non-null only between onCreateView and onDestroyView; every access uses safe calls, so a
     * callback arriving outside that window changes nothing.
     */
    private var _binding: FragmentDc03proBinding? = null

    /**
     * True only while the user drags the volume slider; it decides whether slider moves are
     * written to the device and whether incoming volume events may move the slider.
     */
    private var isTouched = false

    //增益开关提示文字切换
    private fun updateThreeGainTipsViewStatus(status: Int) {
        // Sets the gain label and sends the level to the device: 1 is middle, 2 is high, and 0 or
        // any other value falls to low.
        when (status) {
            1 -> _binding?.gainTipsTv?.setText(R.string.settings_gain_middle)
            2 -> _binding?.gainTipsTv?.setText(R.string.settings_gain_high)
            else -> _binding?.gainTipsTv?.setText(R.string.settings_gain_low)
        }

        // Runs on every call, including the startup call with the stored level, so that level is
        // re-sent each time the view is created.
        UacManager.getUacManager().setGain(status)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {

        _binding = FragmentDc03proBinding.inflate(inflater, container, false)
        return _binding?.root
    }

    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    fun onNormalVolumeEvent(event: NormalVolumeEvent) {

    }

    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    fun onDc06VolumeEvent(event: Dc06VolumeEvent?) {
        // Skipped during a drag, so a reported volume does not pull the thumb from under the
        // user's finger.
        if (!isTouched) {
            // This programmatic move reaches onProgressChanged with isTouched false, so it updates
            // the text but does not write the volume back.
            _binding?.volumeSeekBar?.progress = event?.volume!!
            _binding?.volumeValueTv?.text = "${event?.volume}"
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Unregistering here matches the register call at the end of onViewCreated, so no event
        // arrives after the binding is cleared.
        EventBus.getDefault().unregister(this)
        _binding = null
    }

    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    fun onDigitalFilterEvent(event: DigitalFilterEvent?) {
        // Masking keeps the low 8 bits, so a value whose low byte is 0xC2 matches 194 whatever its
        // sign. A null event, or 66, falls to the else branch and selects filter 1.
        when (event?.let { it.value.toInt() and 0xFF }) {

            194 -> {
                // Once onViewCreated has attached its listener, a check() that changes the
                // selection also fires it, so the mapped value goes back out through
                // setDigitalFilter.
                _binding?.digitalFilterRg?.check(R.id.digitalFilter4Rg)

                _binding?.digitalFilterValueTv?.setText(R.string.digital_filter_dx160_four)
            }

            130 -> {

                _binding?.digitalFilterRg?.check(R.id.digitalFilter2Rg)

                _binding?.digitalFilterValueTv?.setText(R.string.digital_filter_dx160_two)
            }

            34 -> {
                _binding?.digitalFilterRg?.check(R.id.digitalFilter5Rg)

                _binding?.digitalFilterValueTv?.setText(R.string.digital_filter_dx160_five)
            }

            2 -> {

                _binding?.digitalFilterRg?.check(R.id.digitalFilter3Rg)

                _binding?.digitalFilterValueTv?.setText(R.string.digital_filter_dx160_three)
            }

            else -> {
                _binding?.digitalFilterRg?.check(R.id.digitalFilter1Rg)

                _binding?.digitalFilterValueTv?.setText(R.string.digital_filter_dx160_one)
            }
        }
    }

    /**
     * Fires for user drags and programmatic changes alike; the label always follows, but only
     * drags reach the device.
     */
    override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
        _binding?.volumeValueTv?.text = "${progress}"
        // Example: the user drags to 42, which sends setVolume(42); an event that sets 42 changes
        // only the text.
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

    @SuppressLint("SetTextI18n")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The slider covers 0 to 100, and the stored volume is applied against that range.
        _binding?.volumeSeekBar?.max = 100
        _binding?.volumeSeekBar?.progress = UacManager.getUacManager().getVolume()
        _binding?.volumeValueTv?.text = "${UacManager.getUacManager().getVolume()}"

        // Attached after the initial progress is set, so filling in the start value never writes
        // it back.
        _binding?.volumeSeekBar?.setOnSeekBarChangeListener(this)

        // The same mapping as onDigitalFilterEvent, except that 66 is listed explicitly here; both
        // map it to filter 1.
        when (UacManager.getUacManager().getDigitalFilter().toInt() and 0xFF) {
            66 -> {
                _binding?.digitalFilterRg?.check(R.id.digitalFilter1Rg)

                _binding?.digitalFilterValueTv?.setText(R.string.digital_filter_dx160_one)
            }

            130 -> {

                _binding?.digitalFilterRg?.check(R.id.digitalFilter2Rg)

                _binding?.digitalFilterValueTv?.setText(R.string.digital_filter_dx160_two)
            }

            34 -> {
                _binding?.digitalFilterRg?.check(R.id.digitalFilter5Rg)

                _binding?.digitalFilterValueTv?.setText(R.string.digital_filter_dx160_five)
            }

            194 -> {

                _binding?.digitalFilterRg?.check(R.id.digitalFilter4Rg)

                _binding?.digitalFilterValueTv?.setText(R.string.digital_filter_dx160_four)
            }

            2 -> {

                _binding?.digitalFilterRg?.check(R.id.digitalFilter3Rg)

                _binding?.digitalFilterValueTv?.setText(R.string.digital_filter_dx160_three)
            }

            else -> {
                _binding?.digitalFilterRg?.check(R.id.digitalFilter1Rg)

                _binding?.digitalFilterValueTv?.setText(R.string.digital_filter_dx160_one)
            }

        }

        // Attached after the initial check() above, so only later selections are sent. The button
        // to value pairs must stay the inverse of the two mappings above.
        _binding?.digitalFilterRg?.setOnCheckedChangeListener { group, checkedId ->
            when (checkedId) {
                R.id.digitalFilter1Rg -> UacManager.getUacManager().setDigitalFilter(66)
                R.id.digitalFilter2Rg -> UacManager.getUacManager().setDigitalFilter(130)
                R.id.digitalFilter3Rg -> UacManager.getUacManager().setDigitalFilter(2)
                R.id.digitalFilter4Rg -> UacManager.getUacManager().setDigitalFilter(194)
                R.id.digitalFilter5Rg -> UacManager.getUacManager().setDigitalFilter(34)
                else -> UacManager.getUacManager().setDigitalFilter(2)
            }
        }

        _binding?.balanceSeekBar?.setSeekBarProgressClickListener(object :
            BalanceView.ISeekBarProgressClickListener {
            override fun onSeekBarStart(seekBar: BalanceView?, progress: Int) {
            }

            override fun onSeekBarChanged(seekBar: BalanceView?, progress: Int) {

                // Sent on every change during the drag, not only on release.
                UacManager.getUacManager().setBalanceVolume(progress)

                // The sign picks the side and the label shows the magnitude: 7 gives "R7", -7
                // gives "L7", 0 gives "L=R".
                if (progress > 0) {
                    _binding?.balanceValueTv?.setText("R${progress}")
                } else if (progress < 0) {
                    _binding?.balanceValueTv?.setText("L${-progress}")
                } else {
                    _binding?.balanceValueTv?.setText("L=R")
                }
            }

            override fun onSeekBarStop(seekBar: BalanceView?, progress: Int) {
            }
        })

        // With the reverse setting the two buttons swap icons. The click handlers below swap their
        // actions the same way, so each button's action follows the icon it shows.
        if (SpStorage.getInstance().getIsVolumeBtReverse()) {
            _binding?.volumeDownBt?.setImageResource(R.drawable.ic_volume_up)
            _binding?.volumeUpBt?.setImageResource(R.drawable.ic_volume_down)
        } else {
            _binding?.volumeDownBt?.setImageResource(R.drawable.ic_volume_down)
            _binding?.volumeUpBt?.setImageResource(R.drawable.ic_volume_up)
        }


        // The setting is read at click time, so a change made elsewhere applies without rebuilding
        // the view.
        _binding?.volumeDownBt?.setOnClickListener {
            if (SpStorage.getInstance().getIsVolumeBtReverse()) {
                UacManager.getUacManager().setVolume(true)
            } else {
                UacManager.getUacManager().setVolume(false)
            }

        }

        _binding?.volumeUpBt?.setOnClickListener {
            if (SpStorage.getInstance().getIsVolumeBtReverse()) {
                UacManager.getUacManager().setVolume(false)
            } else {
                UacManager.getUacManager().setVolume(true)
            }

        }

        // Labelled the same way as in onSeekBarChanged before the balance slider is moved to the
        // stored value.
        var balanceVolume =
            UacManager.getUacManager().getBalanceVolume()
        if (balanceVolume > 0) {
            _binding?.balanceValueTv?.setText("R${balanceVolume}")
        } else if (balanceVolume < 0) {
            _binding?.balanceValueTv?.setText("L${-balanceVolume}")
        } else {
            //默认模式 L=R
            _binding?.balanceValueTv?.setText("L=R")
        }

        _binding?.balanceSeekBar?.setProgress(balanceVolume);

        //增益开关
        _binding?.gainThirdSwitchBar?.setStatus(SpStorage.getInstance().getDc03ProGain())

        updateThreeGainTipsViewStatus(SpStorage.getInstance().getDc03ProGain());

        // The three touch zones map to 0, 2 and 1; each touch updates the label and sends that
        // gain level to the device at once.
        _binding?.gainThirdSwitchBar?.setSeekTouchListener(object :
            ThirdSwitchBar.SeekTouchListener {
            override fun touchTop(bar: SeekBar?) {
                updateThreeGainTipsViewStatus(0);
            }

            override fun touchEnd(bar: SeekBar?) {
                updateThreeGainTipsViewStatus(2);
            }

            override fun touchMiddle(bar: SeekBar?) {
                updateThreeGainTipsViewStatus(1)
            }
        })

        // The switch is set before its listener is attached, so restoring the stored mode sends no
        // output command; any stored value other than 1 shows normal.
        _binding?.outputSwitch?.setChecked(SpStorage.getInstance().getDc03ProOutput() == 1)
        if (SpStorage.getInstance().getDc03ProOutput() == 1) {
            _binding?.outputSwitchTv?.setText(R.string.output_turbo)
        } else {
            _binding?.outputSwitchTv?.setText(R.string.output_normal)
        }

        // Checked sends 1 (turbo) and unchecked sends 0 (normal), each with its matching label.
        _binding?.outputSwitch?.setOnCheckedChangeListener { button, checked ->
            if (checked) {
                UacManager.getUacManager().setOutput(1)

                _binding?.outputSwitchTv?.setText(R.string.output_turbo)
            } else {
                UacManager.getUacManager().setOutput(0)

                _binding?.outputSwitchTv?.setText(R.string.output_normal)
            }
        }

        // Registered last, so sticky events delivered at once on registration override the values
        // read from UacManager above.
        EventBus.getDefault().register(this)
    }

    override fun onResume() {
        super.onResume()

        // Re-applied on every resume, because the reverse setting may have changed while the
        // fragment was not shown.
        if (SpStorage.getInstance().getIsVolumeBtReverse()) {
            _binding?.volumeDownBt?.setImageResource(R.drawable.ic_volume_up)
            _binding?.volumeUpBt?.setImageResource(R.drawable.ic_volume_down)
        } else {
            _binding?.volumeDownBt?.setImageResource(R.drawable.ic_volume_down)
            _binding?.volumeUpBt?.setImageResource(R.drawable.ic_volume_up)
        }
    }
}

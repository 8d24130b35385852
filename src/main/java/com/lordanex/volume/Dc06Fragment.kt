/*
 * Shows and changes a device's volume, left/right balance and digital filter through UacManager.
 * On view creation it reads current values from UacManager, fills the seek bars, labels and radio
 * group, attaches listeners, and then registers on the default EventBus. After that, sticky events
 * update the same views on the main thread until onDestroyView unregisters and drops the binding.
 * isTouched is shared by the seek bar callbacks and the volume event handler. The SpStorage
 * reverse setting swaps both the button icons and which direction each button sends.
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
import com.lordanex.volume.databinding.FragmentDc06Binding
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 *The Dc06 volume Fragment
 */
class Dc06Fragment : Fragment() , SeekBar.OnSeekBarChangeListener{
    /**
     * Non-null only between onCreateView and onDestroyView; every access uses ?. so callbacks or
     * events outside that window change nothing.
     */
    private var _binding: FragmentDc06Binding? = null
    /**
     * True from onStartTrackingTouch until onStopTrackingTouch; it gates sending progress to
     * UacManager and blocks incoming volume events.
     */
    private var isTouched = false

    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    fun onNormalVolumeEvent(normalVolumeEvent: NormalVolumeEvent) {
    }


    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    fun onDigitalFilterEvent(digitalFilterEvent: DigitalFilterEvent?) {
        // Only value 0 selects filter 1; any other value, or a null event, selects filter 2.
        if (digitalFilterEvent!= null && digitalFilterEvent.value == 0){
            _binding?.digitalFilterRg?.check(R.id.digitalFilter1Rg)
            _binding?.digitalFilterValueTv?.setText(R.string.dc06_digital_filter_1)
        }else{
            _binding?.digitalFilterRg?.check(R.id.digitalFilter2Rg)
            _binding?.digitalFilterValueTv?.setText(R.string.dc06_digital_filter_2)
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    fun onDc06VolumeEvent(dc06VolumeEvent: Dc06VolumeEvent?) {
        // Skipped while the user drags, so a reported volume does not pull the thumb away from the
        // finger.
        if (!isTouched){
            _binding?.volumeSeekBar?.progress = dc06VolumeEvent?.volume!!
            _binding?.volumeValueTv?.text = dc06VolumeEvent?.volume.toString() + ""

        }
    }
    // on progress
    override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
        // The label follows every progress change, including ones set from code, but only changes
        // made while isTouched is true reach UacManager.
        _binding?.volumeValueTv?.text = "$progress"
        if (isTouched && seekBar != null) {
            Log.i("UacManager","volume changed progress: ${seekBar.progress}  max ${seekBar.max}")
            UacManager.getUacManager().setVolume(seekBar.progress)
        }
    }

    // on start
    override fun onStartTrackingTouch(seekBar: SeekBar?) {
        isTouched = true
    }

    // on stop
    override fun onStopTrackingTouch(seekBar: SeekBar?) {
        isTouched = false
    }
    override fun onDestroyView() {
        super.onDestroyView()
        // Pairs with the register call at the end of onViewCreated, so each view lifecycle
        // registers once and unregisters once.
        EventBus.getDefault().unregister(this)
        _binding = null
    }
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {

        _binding = FragmentDc06Binding.inflate(inflater, container, false)
        return _binding?.root
    }
    override fun onResume() {
        super.onResume()
        // Repeated here so a reverse setting changed elsewhere takes effect when the screen is
        // shown again.
        if (SpStorage.getInstance().getIsVolumeBtReverse()) {
            _binding?.volumeDownBt?.setImageResource(R.drawable.ic_volume_up)
            _binding?.volumeUpBt?.setImageResource(R.drawable.ic_volume_down)
        }else{
            _binding?.volumeDownBt?.setImageResource(R.drawable.ic_volume_down)
            _binding?.volumeUpBt?.setImageResource(R.drawable.ic_volume_up)
        }
    }
    @SuppressLint("SetTextI18n")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        _binding?.volumeSeekBar?.setOnSeekBarChangeListener(this)


        // bar balance
        _binding?.balanceSeekBar?.setSeekBarProgressClickListener(object : BalanceView.ISeekBarProgressClickListener{
            override fun onSeekBarChanged(balanceView: BalanceView?, progress: Int) {
                // Positive progress 5 shows "R-5", while negative -3 shows "L-3", because the
                // minus comes from the number itself; zero shows "L=R".
                UacManager.getUacManager().setBalanceVolume(progress)
                if (progress > 0){
                    _binding?.balanceValueTv?.text = "R-$progress"
                }else if (progress < 0){
                    _binding?.balanceValueTv?.text = "L$progress"
                }else{
                    _binding?.balanceValueTv?.text = "L=R"
                }

            }

            override fun onSeekBarStart(balanceView: BalanceView?, progress: Int) {

            }

            override fun onSeekBarStop(balanceView: BalanceView?, progress: Int) {

            }

            })


        if (SpStorage.getInstance().getIsVolumeBtReverse()) {
            _binding?.volumeDownBt?.setImageResource(R.drawable.ic_volume_up)
            _binding?.volumeUpBt?.setImageResource(R.drawable.ic_volume_down)
        } else {
            _binding?.volumeDownBt?.setImageResource(R.drawable.ic_volume_down)
            _binding?.volumeUpBt?.setImageResource(R.drawable.ic_volume_up)
        }
        // When reverse is on, this button carries the up icon and sends setVolume(true), the same
        // call the up button sends when reverse is off, so icon and action stay matched.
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
        // Max is set before progress so the stored volume is not clamped to the seek bar's
        // previous max.
        _binding?.volumeSeekBar?.max = UacManager.MAX_DC06_VOLUME
        _binding?.volumeSeekBar?.progress = UacManager.getUacManager().getVolume()
        _binding?.volumeValueTv?.text = "" +UacManager.getUacManager().getVolume()

        if (UacManager.getUacManager().getDigitalFilter() == 0){
            _binding?.digitalFilterRg?.check(R.id.digitalFilter1Rg)
            _binding?.digitalFilterValueTv?.setText(R.string.dc06_digital_filter_1)
        }else{
            _binding?.digitalFilterRg?.check(R.id.digitalFilter2Rg)
            _binding?.digitalFilterValueTv?.setText(R.string.dc06_digital_filter_2)
        }
        // Attached after the initial check() so that showing the stored filter writes nothing.
        //數字濾波器
        _binding?.digitalFilterRg?.setOnCheckedChangeListener {_,checkedId ->
            if (checkedId == R.id.digitalFilter1Rg){
               UacManager.getUacManager().setDigitalFilter(0)
            }else{
                // Reads elsewhere in this class treat any nonzero filter value as filter 2, so
                // 0xC0 shows as filter 2.
                UacManager.getUacManager().setDigitalFilter(0xC0)
            }
        }
        val balanceVolume = UacManager.getUacManager().getBalanceVolume()

        // Uses the same label format as the balance listener above, so the text looks the same
        // whether it comes from the stored value or from a drag.
        if (balanceVolume > 0){
            _binding?.balanceValueTv?.text = "R-$balanceVolume"
        }else if (balanceVolume < 0){
            _binding?.balanceValueTv?.text = "L$balanceVolume"
        }else{
            _binding?.balanceValueTv?.text = "L=R"
        }
        _binding?.balanceSeekBar?.setProgress(balanceVolume)
        // Registered last because sticky events are delivered at registration, and by then every
        // view and listener is already set up.
        EventBus.getDefault().register(this)
    }

}

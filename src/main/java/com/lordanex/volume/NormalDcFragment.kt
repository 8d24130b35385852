/*
 * Shows a USB audio device's volume as a gradient slider and turns slider changes into volume
 * steps on the shared UacManager. onCreateView inflates the binding. onViewCreated then fetches
 * the manager, sets the slider maximum, wires the plus/minus buttons (possibly swapped by a stored
 * preference) and registers for EventBus. Sticky NormalVolumeEvent deliveries redraw the slider
 * and device name. onResume re-wires the buttons and calls enumerationUsb on the manager.
 * onDestroyView unregisters and drops the binding.
 */
package com.lordanex.volume

import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.lordanex.volume.databinding.FragmentNormalDcBinding
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class NormalDcFragment : Fragment() {

    private val TAG = "UacManager"

    /**
     * Non-null only between onCreateView and onDestroyView, so every binding?. call below does
     * nothing once the view is gone.
     */
    private var _binding: FragmentNormalDcBinding? = null
    private val binding get() = _binding

    private var mUacManager: UacManager? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {

        _binding = FragmentNormalDcBinding.inflate(inflater, container, false)
        return binding!!.root
    }

    /**
     * Being sticky, the last posted NormalVolumeEvent is handed over as soon as register runs.
     * MAIN delivery makes it safe to touch views here.
     */
    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    fun onNormalVolumeEvent(event: NormalVolumeEvent){
        updateView(event.volume)
    }


    override fun onDestroy() {
        super.onDestroy()
    }
    override fun onDestroyView() {
        super.onDestroyView()
        // Pairs with the register call at the end of onViewCreated, so a recreated view registers
        // again without events reaching a destroyed one.
        EventBus.getDefault().unregister(this)
        _binding = null
    }

    override fun onResume() {
        super.onResume()
        Log.i(TAG, "onResume")
        // Repeats the wiring from onViewCreated so a changed reverse preference applies on every
        // resume. When reversed, volumeAdd shows the subtract icon and lowers progress, and
        // volumeSubtract does the opposite.
        if (SpStorage.getInstance().isVolumeBtReverse){
            binding?.volumeAdd?.setImageDrawable(resources.getDrawable(R.drawable.volume_subtract))
            binding?.volumeSubtract?.setImageDrawable(resources.getDrawable(R.drawable.volume_add))
            binding?.volumeAdd?.setOnClickListener {
                binding?.volumeGradientView?.subtractProgressValue()
            }
            binding?.volumeSubtract?.setOnClickListener {
                binding?.volumeGradientView?.addProgressValue()
            }
        }else{
            binding?.volumeAdd?.setImageDrawable(resources.getDrawable(R.drawable.volume_add))
            binding?.volumeSubtract?.setImageDrawable(resources.getDrawable(R.drawable.volume_subtract))
            binding?.volumeAdd?.setOnClickListener {
                binding?.volumeGradientView?.addProgressValue()
            }
            binding?.volumeSubtract?.setOnClickListener {
                binding?.volumeGradientView?.subtractProgressValue()
            }
        }
        mUacManager?.enumerationUsb()

    }

    override fun onStart() {
        super.onStart()
        Log.i(TAG, "onStart")
    }

    override fun onStop() {
        super.onStop()
    }

    /**
     * Does nothing while mUacManager is null.
     */
    private fun setVolume(up: Boolean){
        mUacManager?.setVolume(up)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        mUacManager = UacManager.getUacManager()
        // When the manager or its maxVolume is null, setMaxProgress is skipped and the slider
        // keeps its own maximum.
        val maxVolume = mUacManager?.maxVolume
        if (maxVolume != null) {
            binding?.volumeGradientView?.setMaxProgress(maxVolume)
        }
        // Only the sign of the reported value is used: positive steps the volume up, negative
        // steps it down, zero is ignored. The magnitude is never passed on.
        binding?.volumeGradientView?.setOnProgressChangedListener { progress ->
            when {
                progress > 0 -> {
                    setVolume(true)
                }
                progress < 0 -> {
                    setVolume(false)
                }
                else -> {
                }
            }
        }
        if (SpStorage.getInstance().isVolumeBtReverse){
            binding?.volumeAdd?.setImageDrawable(resources.getDrawable(R.drawable.volume_subtract))
            binding?.volumeSubtract?.setImageDrawable(resources.getDrawable(R.drawable.volume_add))
            binding?.volumeAdd?.setOnClickListener {
                binding?.volumeGradientView?.subtractProgressValue()
            }
            binding?.volumeSubtract?.setOnClickListener {
                binding?.volumeGradientView?.addProgressValue()
            }
        }else{
            binding?.volumeAdd?.setImageDrawable(resources.getDrawable(R.drawable.volume_add))
            binding?.volumeSubtract?.setImageDrawable(resources.getDrawable(R.drawable.volume_subtract))
            binding?.volumeAdd?.setOnClickListener {
                binding?.volumeGradientView?.addProgressValue()
            }
            binding?.volumeSubtract?.setOnClickListener {
                binding?.volumeGradientView?.subtractProgressValue()
            }
        }


        // Registered last so that a sticky event delivered during registration finds the binding
        // and mUacManager already set.
        EventBus.getDefault().register(this)
    }

    /**
     * -1 is shown as 0. If the manager is missing or not connected, progress is then overwritten
     * with -1 and the no_device label is shown. For example, volume 7 while connected gives 7 and
     * the product name, and volume 7 while disconnected gives -1.
     */
    private fun updateView(volume: Int) {
        if (volume != -1){
            binding?.volumeGradientView?.setProgressValue(volume)
        }else{
            binding?.volumeGradientView?.setProgressValue(0)
        }


        if (mUacManager?.isConnected == true){
            binding?.deviceNameTv?.text = mUacManager!!.productName
        }else{
            binding?.volumeGradientView?.setProgressValue(-1)
            binding?.deviceNameTv?.setText(R.string.no_device)
        }
    }
}

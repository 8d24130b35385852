package com.lordanex.volume

import androidx.activity.OnBackPressedCallback
import androidx.appcompat.app.AppCompatActivity

/**
 * Routes the system back gesture and button of an activity to a handler, through the activity's
 * OnBackPressedDispatcher.
 */
object BackHandlerHelper {

    class BackCallbackWrapper(private val callback: OnBackPressedCallback) {
        fun unregister(activity: AppCompatActivity) {
            callback.remove()
        }
    }

    fun registerBackHandler(activity: AppCompatActivity, onBack: () -> Unit): BackCallbackWrapper {
        val callback = object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                onBack()
            }
        }
        activity.onBackPressedDispatcher.addCallback(activity, callback)
        return BackCallbackWrapper(callback)
    }
}

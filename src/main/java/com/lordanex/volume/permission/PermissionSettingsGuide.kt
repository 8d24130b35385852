/*
 * Sends the user to system settings when a permission can no longer be requested inside the app.
 * show opens a cancellable dialog, and its positive button calls openAppPermissionSettings. That
 * opens this app's details page, and if that launch throws, it opens the general settings screen
 * instead.
 */
package com.lordanex.volume.permission

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.provider.Settings
import androidx.appcompat.app.AlertDialog
import com.lordanex.volume.R

object PermissionSettingsGuide {

    fun openAppPermissionSettings(activity: Activity) {
        val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS).apply {
            data = Uri.fromParts("package", activity.packageName, null)
        }
        try {
            activity.startActivity(intent)
        } catch (_: Exception) {
            activity.startActivity(Intent(Settings.ACTION_SETTINGS))
        }
    }

    fun show(activity: Activity, message: CharSequence) {
        // A dialog cannot be shown on a finishing or destroyed activity, so the call is dropped
        // with no feedback.
        if (activity.isFinishing || activity.isDestroyed) return
        AlertDialog.Builder(activity)
            .setMessage(message)
            .setPositiveButton(R.string.network_open_settings) { _, _ ->
                openAppPermissionSettings(activity)
            }
            .setNegativeButton(R.string.cancel, null)
            .setCancelable(true)
            .show()
    }

    /**
     * Uses the fixed phone-permission message for the USB session case.
     */
    fun showUsbSession(activity: Activity) {
        show(activity, activity.getString(R.string.permission_denied_go_settings_phone))
    }
}

/*
 * Works out which permissions a USB session still needs and asks for them. requiredPermissions
 * lists phone state, plus notifications from Android 13 on. ungrantedPermissions drops the ones
 * already granted, and missingPermissions also drops any still in PermissionAskGate's cooldown.
 * showRationaleThen explains the remaining ones in a dialog and hands them to onProceed.
 * recordResult feeds the outcome back to PermissionAskGate.
 */
package com.lordanex.volume.permission

import android.Manifest
import android.app.Activity
import android.content.pm.PackageManager
import android.os.Build
import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import com.lordanex.volume.R

/**
 * USB 会话首次授权：先说明用途 → 系统动态申请 → 记录结果。
 */
object UsbSessionPermissionHelper {

    fun requiredPermissions(): Array<String> = buildList {
        add(Manifest.permission.READ_PHONE_STATE)
        // POST_NOTIFICATIONS is a runtime permission only from API 33, so it is not listed on
        // older devices.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            add(Manifest.permission.POST_NOTIFICATIONS)
        }
    }.toTypedArray()

    private fun granted(activity: Activity, permission: String): Boolean =
        ContextCompat.checkSelfPermission(activity, permission) == PackageManager.PERMISSION_GRANTED

    fun ungrantedPermissions(activity: Activity): Array<String> =
        requiredPermissions().filter { !granted(activity, it) }.toTypedArray()

    fun missingPermissions(activity: Activity): Array<String> =
        PermissionAskGate.filterAskable(ungrantedPermissions(activity))

    /**
     * Adds one paragraph for each of the two known permissions, separated by a blank line. Any
     * other permission adds no text.
     */
    fun rationaleMessage(activity: Activity, permissions: Array<String>): String {
        val lines = mutableListOf<String>()
        if (Manifest.permission.READ_PHONE_STATE in permissions) {
            lines += activity.getString(R.string.phone_state_rationale)
        }
        if (Manifest.permission.POST_NOTIFICATIONS in permissions) {
            lines += activity.getString(R.string.notification_permission_rationale)
        }
        return lines.joinToString("\n\n")
    }

    /**
     * Each entry maps a permission to whether it was granted. A true value clears its stamp, and a
     * false value starts a new 48-hour cooldown.
     */
    fun recordResult(permissions: Map<String, Boolean>) {
        permissions.forEach { (perm, ok) ->
            if (ok) PermissionAskGate.clearDenied(perm) else PermissionAskGate.markDenied(perm)
        }
    }

    fun showRationaleThen(
        activity: Activity,
        permissions: Array<String>,
        onProceed: (Array<String>) -> Unit,
        onSkip: () -> Unit = {},
    ) {
        // When there is nothing to ask, or the activity is finishing, onSkip runs directly and
        // nothing is marked as denied.
        if (permissions.isEmpty()) {
            onSkip()
            return
        }
        if (activity.isFinishing) {
            onSkip()
            return
        }
        // The dialog cannot be dismissed without a button. Choosing cancel marks every listed
        // permission as denied before calling onSkip, so missingPermissions leaves them out for
        // the next 48 hours.
        AlertDialog.Builder(activity)
            .setMessage(rationaleMessage(activity, permissions))
            .setPositiveButton(R.string.rationale_ask_ok) { _, _ -> onProceed(permissions) }
            .setNegativeButton(R.string.rationale_ask_cancel) { _, _ ->
                permissions.forEach { PermissionAskGate.markDenied(it) }
                onSkip()
            }
            .setCancelable(false)
            .show()
    }
}

/*
 * Throttles runtime permission prompts. markDenied stores the time of a denial for each permission
 * in SpStorage. canAsk refuses further asks until 48 hours have passed since then, and clearDenied
 * writes 0, which allows asking again at once.
 */
package com.lordanex.volume.permission

import com.lordanex.volume.SpStorage

object PermissionAskGate {
    private const val KEY_PREFIX = "perm_denied_at_"
    /** 彻底拒权后 48 小时内不再强制系统弹框 */
    private const val COOLDOWN_MS = 48L * 60 * 60 * 1000L

    /**
     * A missing or non-Long stored value reads as 0, meaning the permission was never denied.
     */
    private fun deniedAt(permission: String): Long =
        SpStorage.getInstance().get(KEY_PREFIX + permission, 0L) as? Long ?: 0L

    fun canAsk(permission: String): Boolean {
        val at = deniedAt(permission)
        if (at <= 0L) return true
        // For example, a permission denied at time T gives false at T+47h and true at T+48h.
        return System.currentTimeMillis() - at >= COOLDOWN_MS
    }

    fun clearDenied(permission: String) {
        SpStorage.getInstance().set(KEY_PREFIX + permission, 0L)
    }

    fun filterAskable(permissions: Array<String>): Array<String> =
        permissions.filter { canAsk(it) }.toTypedArray()

    fun markDenied(permission: String) {
        SpStorage.getInstance().set(KEY_PREFIX + permission, System.currentTimeMillis())
    }
}

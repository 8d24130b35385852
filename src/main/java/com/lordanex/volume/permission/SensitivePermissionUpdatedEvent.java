package com.lordanex.volume.permission;

/**
 * Indicates that sensitive permissions were updated.
 */
public final class SensitivePermissionUpdatedEvent {}

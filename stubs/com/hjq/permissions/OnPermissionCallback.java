package com.hjq.permissions;

import java.util.List;

/**
 * Stand-in for XXPermissions' result callback (library not served by any reachable registry),
 * written from its callers in this app: onGranted gets the granted permissions and whether all were
 * granted; onDenied gets the denied ones and whether the system will no longer ask for them.
 */
public interface OnPermissionCallback {
    void onGranted(List<String> permissions, boolean all);

    default void onDenied(List<String> permissions, boolean never) {
    }
}

package com.qw.soul.permission.callbcak;

import com.qw.soul.permission.bean.Permission;

/** Stand-in (see SoulPermission): the result of a permission request. */
public interface CheckRequestPermissionsListener {
    void onAllPermissionOk(Permission[] allPermissions);

    void onPermissionDenied(Permission[] refusedPermissions);
}

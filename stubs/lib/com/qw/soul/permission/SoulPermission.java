package com.qw.soul.permission;

import android.app.Application;
import android.content.pm.PackageManager;

import com.qw.soul.permission.bean.Permission;
import com.qw.soul.permission.bean.Permissions;
import com.qw.soul.permission.callbcak.CheckRequestPermissionsListener;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the SoulPermission runtime-permission library, written from this app's calls.
 * It checks each permission against the application and reports the result; it shows no system
 * prompt, so a permission not yet granted is reported as refused.
 */
public class SoulPermission {
    private static final SoulPermission instance = new SoulPermission();

    public static SoulPermission getInstance() {
        return instance;
    }

    public void checkAndRequestPermissions(Permissions permissions, CheckRequestPermissionsListener listener) {
        Application app = currentApplication();
        List<Permission> refused = new ArrayList<>();
        for (Permission p : permissions.getPermissions()) {
            p.grantResult = app.checkPermission(p.permissionName, android.os.Process.myPid(), android.os.Process.myUid());
            if (p.grantResult != PackageManager.PERMISSION_GRANTED) {
                refused.add(p);
            }
        }
        if (refused.isEmpty()) {
            listener.onAllPermissionOk(permissions.getPermissions());
        } else {
            listener.onPermissionDenied(refused.toArray(new Permission[0]));
        }
    }

    /** The library needs no init call: it finds the running application itself. */
    private static Application currentApplication() {
        try {
            return (Application) Class.forName("android.app.ActivityThread").getMethod("currentApplication").invoke(null);
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }
}

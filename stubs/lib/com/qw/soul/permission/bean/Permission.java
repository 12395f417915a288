package com.qw.soul.permission.bean;

/** Stand-in (see SoulPermission): one permission and its check result. */
public class Permission {
    public String permissionName;
    public int grantResult;

    public Permission(String permissionName) {
        this.permissionName = permissionName;
    }
}

/*
 * Wraps each given name in a new Permission with no grant result yet.
 */
package com.qw.soul.permission.bean;

/** Stand-in (see SoulPermission): the permissions of one request. */
public class Permissions {
    private final Permission[] permissions;

    private Permissions(Permission[] permissions) {
        this.permissions = permissions;
    }

    public static Permissions build(String... names) {
        Permission[] permissions = new Permission[names.length];
        for (int i = 0; i < names.length; i++) {
            permissions[i] = new Permission(names[i]);
        }
        return new Permissions(permissions);
    }

    public Permission[] getPermissions() {
        return permissions;
    }
}

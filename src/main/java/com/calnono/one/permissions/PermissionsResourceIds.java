/*
 * Holds one resource ID in a public static int field that is not final.
 */
package com.calnono.one.permissions;

public final class PermissionsResourceIds {
    public static int resourceId = 2131624398;
}

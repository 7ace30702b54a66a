/*
 * Exposes the branding logo drawable id through a mutable static field.
 */
package com.calnono.one.pl.app;

public final class AppDrawableIds {
    public static int DRAWABLE_ID = R.drawable.ic_branding_logo;
}

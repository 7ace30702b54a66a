package com.calnono.one.lanvodex.ui;

/**
 * These fields are not final, so they are never inlined as constants.
 */
public final class LanvoDexDrawableIds {
    public static int lanvoDexDrawableA = 2131231173;
    public static int lanvoDexDrawableB = 2131234455;
}

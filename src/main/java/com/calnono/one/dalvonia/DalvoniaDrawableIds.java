package com.calnono.one.dalvonia;

/**
 * Two drawable resource ids. The fields are non-final, so a reassignment is seen by every reader.
 */
public final class DalvoniaDrawableIds {

    public static int drawableIconFirst = 2131232990;

    public static int drawableIconSecond = 2131233016;
}

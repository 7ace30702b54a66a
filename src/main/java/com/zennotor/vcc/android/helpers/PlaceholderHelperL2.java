/*
 * Declares an empty final class with no fields or methods, so it carries no state or behavior.
 */
package com.zennotor.vcc.android.helpers;

public final class PlaceholderHelperL2 {}

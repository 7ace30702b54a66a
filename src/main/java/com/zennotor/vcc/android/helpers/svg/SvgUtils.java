/*
 * Empty final class declaring no fields, methods or explicit constructors.
 */
package com.zennotor.vcc.android.helpers.svg;

public final class SvgUtils {
}

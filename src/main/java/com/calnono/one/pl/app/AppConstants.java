/*
 * Holds boxed defaults: Boolean false and the Long value 300.
 */
package com.calnono.one.pl.app;

public final class AppConstants {
    public static final Boolean DEFAULT_FLAG = Boolean.FALSE;
    public static final Long DEFAULT_TIMEOUT = 300L;
}

package com.dynatrace.android.agent;

/**
 * Stand-in for the Dynatrace monitoring SDK's entry point under its own name (the SDK is not in the
 * tree and no registry serves it; l_2 is the same entry point under the name the obfuscated code
 * uses). Without the monitoring agent there is nowhere to report errors to.
 */
public final class Dynatrace {

    private Dynatrace() {
    }

    /** Reports an error with its cause (which may be null). */
    public static void reportError(String message, Throwable throwable) {
        l_2.l(message, throwable);
    }
}

/*
 * Three public static int identifiers; they are not final, so any code may reassign them.
 */
package com.calnono.hybrid.webengine;

public final class WebEngineIds {
    public static int webViewId = 2131430232;
    public static int errorViewId = 2131430233;
    public static int contentContainerId = 2131431504;
}

/*
 * Three public static int layout identifiers; they are not final, so any code can reassign them.
 */
package com.calnono.hybrid.webengine;

public final class WebEngineLayoutIds {
    public static int activityLayoutId = 2131624330;
    public static int fragmentLayoutId = 2131624514;
    public static int dialogLayoutId = 2131624539;
}

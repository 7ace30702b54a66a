package com.zennotor.vcc.android;

/**
 * The fields are public and non-final, so code elsewhere can replace the icon ids.
 */
public final class NotificationIcons {
    /**
     * Resource id of the small notification icon.
     */
    public static int smallIcon = 0x7f020024;
    /**
     * Resource id of the large notification icon.
     */
    public static int largeIcon = 0x7f020025;
}

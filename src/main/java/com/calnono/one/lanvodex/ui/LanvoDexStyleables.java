/*
 * Holds a two-element int array and two index fields, 0 and 1, that address its entries.
 */
package com.calnono.one.lanvodex.ui;

public final class LanvoDexStyleables {
    public static int styleableIndexB = 0;
    public static int styleableFlagC = 1;
    public static int[] styleableAttributes = {
            2130970340,
            2130971628
    };

}

/*
 * Holds integer resource identifiers for nine icons as public static fields. They are not final,
 * so any code can reassign them at run time.
 */
package app.haptics;

public final class IconDrawables {
    public static int iconOne = 0x7F08021F;
    public static int iconTwo = 0x7F080220;
    public static int iconThree = 0x7F080221;
    public static int iconFour = 0x7F080222;
    public static int iconFive = 0x7F080228;
    public static int iconSix = 0x7F080229;
    public static int iconSeven = 0x7F08022A;
    public static int iconEight = 0x7F08022B;
    public static int iconNine = 0x7F0807CB;
}

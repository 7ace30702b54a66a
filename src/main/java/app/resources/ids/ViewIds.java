/*
 * Six view identifiers held as public static ints that any code may reassign, since they are not
 * final.
 */
package app.resources.ids;

public final class ViewIds {
    public static int viewOne = 0x7F0B0636;
    public static int viewTwo = 0x7F0B0637;
    public static int viewThree = 0x7F0B0638;
    public static int viewFour = 0x7F0B0639;
    public static int viewFive = 0x7F0B063A;
    public static int viewSix = 0x7F0B063B;
}

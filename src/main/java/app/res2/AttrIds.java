/*
 * Holds id arrays and int index constants as public, mutable statics; literal groups come first,
 * then entries copied from the generated R styleable class when this class initializes.
 */
package app.res2;

public final class AttrIds {
    /**
     * attrSetB and attrC to attrE take the values 0 to 3, each a valid index into this four-entry
     * array.
     */
    public static int[] attrSetA = {2130970165, 2130970192, 2130971097, 2130971280};

    public static int attrBigB = 14;

    public static int attrBigC = 15;

    public static int attrBigE = 0;

    public static int attrBigF = 1;

    public static int attrBigG = 2;

    /**
     * attrBigE, attrBigF and attrBigG hold 0, 1 and 2, each a valid index into this three-entry
     * array.
     */
    public static int[] attrBigD = {2130969098, 2130970105, 2130970724};

    public static int attrBigA = 13;

    public static int attrSetB = 0;

    /**
     * Six consecutive values; attrG to attrL run 0 to 5, one valid index for each entry.
     */
    public static int[] attrSetF = {2130970343, 2130970344, 2130970345, 2130970346, 2130970347, 2130970348};

    public static int attrC = 1;

    public static int attrD = 2;

    public static int attrE = 3;

    public static int attrG = 0;

    public static int attrH = 1;

    public static int attrI = 2;

    public static int attrJ = 3;

    public static int attrK = 4;

    public static int attrL = 5;

    /**
     * Sixteen consecutive values; attrN to attrZ give 0 to 12 and attrBigA to attrBigC give 13 to
     * 15, so attrSetM[attrBigC] is attrSetM[15], the last entry, 2130970264.
     */
    public static int[] attrSetM = {2130970249, 2130970250, 2130970251, 2130970252, 2130970253, 2130970254, 2130970255, 2130970256, 2130970257, 2130970258, 2130970259, 2130970260, 2130970261, 2130970262, 2130970263, 2130970264};

    public static int attrN = 0;

    public static int attrO = 1;

    public static int attrP = 2;

    public static int attrQ = 3;

    public static int attrR = 4;

    public static int attrS = 5;

    public static int attrT = 6;

    public static int attrU = 7;

    public static int attrV = 8;

    public static int attrW = 9;

    public static int attrX = 10;

    public static int attrY = 11;

    public static int attrZ = 12;

    // Names the importers read that this holder lacked; each points at the app's R (holders helper).
    public static int[] pinInputView = com.calnono.one.pl.app.R.styleable.PinInputView;
    /**
     * Each index below comes from R, so it stays matched to the array R generates for
     * pinInputView.
     */
    public static int pinInputViewCellColor = com.calnono.one.pl.app.R.styleable.PinInputView_cellColor;
    public static int pinInputViewCellCount = com.calnono.one.pl.app.R.styleable.PinInputView_cellCount;
    public static int pinInputViewCellHeight = com.calnono.one.pl.app.R.styleable.PinInputView_cellHeight;
    public static int pinInputViewCellLineWidth = com.calnono.one.pl.app.R.styleable.PinInputView_cellLineWidth;
    public static int pinInputViewCellSpacing = com.calnono.one.pl.app.R.styleable.PinInputView_cellSpacing;
    public static int pinInputViewCellWidth = com.calnono.one.pl.app.R.styleable.PinInputView_cellWidth;
    // (end of the names added for the importers)
}

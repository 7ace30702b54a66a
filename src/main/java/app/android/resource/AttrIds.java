/*
 * Holds public static int fields for other code to read. attrA to attrZ carry fixed numbers that
 * rise from A to Z, from 2130969011 to 2130972071. The named fields below them copy their values
 * from the R.attr entries of the same name when the class is first initialised. No method reads or
 * changes these fields inside this class.
 */
package app.android.resource;

/**
 * None of the fields is final, so any code can reassign them at run time, and none is a constant
 * expression that could serve as a switch case label.
 */
public final class AttrIds {
    public static int attrA = 2130969011;

    public static int attrB = 2130969012;

    public static int attrC = 2130969016;

    public static int attrD = 2130969268;

    public static int attrE = 2130969571;

    public static int attrF = 2130969688;

    public static int attrG = 2130970107;

    public static int attrH = 2130970144;

    public static int attrI = 2130970638;

    public static int attrJ = 2130970720;

    public static int attrK = 2130970721;

    public static int attrL = 2130970737;

    public static int attrM = 2130971001;

    public static int attrN = 2130971137;

    public static int attrO = 2130971139;

    public static int attrP = 2130971140;

    public static int attrQ = 2130971141;

    public static int attrR = 2130971193;

    public static int attrS = 2130971273;

    public static int attrT = 2130971282;

    public static int attrU = 2130971318;

    public static int attrV = 2130971526;

    public static int attrW = 2130971650;

    public static int attrX = 2130971855;

    public static int attrY = 2130971857;

    public static int attrZ = 2130972071;

    // Names the importers read that this holder lacked; each points at the app's R (holders helper).
    public static int EMPTY_IMAGE = com.calnono.one.pl.app.R.attr.EMPTY_IMAGE;
    /**
     * Each named field copies the R.attr value once, while AttrIds is initialised. Because an int
     * is copied, a later reassignment of either field does not reach the other.
     */
    public static int articlesListIcon = com.calnono.one.pl.app.R.attr.articlesListIcon;
    public static int articlesOptionsIcon = com.calnono.one.pl.app.R.attr.articlesOptionsIcon;
    public static int cornerRadius = com.calnono.one.pl.app.R.attr.cornerRadius;
    public static int defaultMaxItems = com.calnono.one.pl.app.R.attr.defaultMaxItems;
    public static int defaultTextStyle = com.calnono.one.pl.app.R.attr.defaultTextStyle;
    public static int dividerColor = com.calnono.one.pl.app.R.attr.dividerColor;
    public static int imageActive = com.calnono.one.pl.app.R.attr.imageActive;
    public static int imageNormal = com.calnono.one.pl.app.R.attr.imageNormal;
    public static int labelColor = com.calnono.one.pl.app.R.attr.labelColor;
    public static int numberPickerStyle = com.calnono.one.pl.app.R.attr.numberPickerStyle;
    public static int placeholderImage = com.calnono.one.pl.app.R.attr.placeholderImage;
    public static int progressBarWithTextStyle = com.calnono.one.pl.app.R.attr.progressBarWithTextStyle;
    public static int searchIcon = com.calnono.one.pl.app.R.attr.searchIcon;
    public static int selectableBackground = com.calnono.one.pl.app.R.attr.selectableBackground;
    public static int selectedIcon = com.calnono.one.pl.app.R.attr.selectedIcon;
    public static int selectedItemBackground = com.calnono.one.pl.app.R.attr.selectedItemBackground;
    public static int stepIndicatorStyle = com.calnono.one.pl.app.R.attr.stepIndicatorStyle;
    public static int tileItemLayout = com.calnono.one.pl.app.R.attr.tileItemLayout;
    public static int treeCollapsedIcon = com.calnono.one.pl.app.R.attr.treeCollapsedIcon;
    public static int treeExpandedIcon = com.calnono.one.pl.app.R.attr.treeExpandedIcon;
    public static int unselectedIcon = com.calnono.one.pl.app.R.attr.unselectedIcon;
    // (end of the names added for the importers)
}

/*
 * Holds int identifiers for attribute resources as public static fields that other code reads by
 * name. The upper and lower runs take literal values, while the block after them copies each value
 * from the same-named attribute of the app's R class when this class is initialized. No field is
 * final, so readers fetch each value at run time instead of having it inlined, any code can
 * reassign a field, and none of these fields can serve as a switch case label.
 */
package app.res;

/** Generated resource identifiers. */
public final class AttrIds {
/**
 * Values rise with the letter but not in steps of one, so never derive one identifier from another
 * by arithmetic; read each through its own field.
 */
public static int attrUpperA = 0x7f040c29;
public static int attrUpperB = 0x7f040c2a;
public static int attrUpperC = 0x7f040c2b;
public static int attrUpperD = 0x7f040c2c;
/**
 * Here the run skips: attrUpperD holds 0x7f040c2c, but attrUpperE holds 0x7f040c2f rather than the
 * next value.
 */
public static int attrUpperE = 0x7f040c2f;
public static int attrUpperF = 0x7f040cce;
public static int attrUpperG = 0x7f040d7a;
public static int attrUpperH = 0x7f040d97;
public static int attrUpperI = 0x7f040d9e;
public static int attrUpperJ = 0x7f040d9f;
public static int attrUpperK = 0x7f040da0;
public static int attrUpperL = 0x7f040da1;

/**
 * Every value in this lower run lies below the whole upper run; attrLowerZ, at 0x7f040c28, sits
 * just one under attrUpperA.
 */
public static int attrLowerA = 0x7f040055;
public static int attrLowerB = 0x7f040058;
public static int attrLowerC = 0x7f04005f;
public static int attrLowerD = 0x7f040061;
public static int attrLowerE = 0x7f040062;
public static int attrLowerF = 0x7f040154;
public static int attrLowerG = 0x7f04041c;
public static int attrLowerH = 0x7f040423;
public static int attrLowerI = 0x7f040609;
public static int attrLowerJ = 0x7f04060a;
public static int attrLowerK = 0x7f04060b;
public static int attrLowerL = 0x7f04060e;
public static int attrLowerM = 0x7f04060f;
public static int attrLowerN = 0x7f040610;
public static int attrLowerO = 0x7f040611;
public static int attrLowerP = 0x7f040612;
public static int attrLowerQ = 0x7f040613;
public static int attrLowerR = 0x7f040678;
public static int attrLowerS = 0x7f04067a;
public static int attrLowerT = 0x7f040872;
public static int attrLowerU = 0x7f040873;
public static int attrLowerV = 0x7f0409a9;
public static int attrLowerW = 0x7f0409aa;
public static int attrLowerX = 0x7f040a1a;
public static int attrLowerY = 0x7f040c27;
public static int attrLowerZ = 0x7f040c28;

    // Names the importers read that this holder lacked; each points at the app's R (holders helper).
    public static int activeProductItemLayout = com.calnono.one.pl.app.R.attr.activeProductItemLayout;
    /**
     * This block is ordered by field name in character-code order, where capitals sort before
     * underscores and underscores before lowercase letters, so parkings follows parking_priority.
     */
    public static int amountColor = com.calnono.one.pl.app.R.attr.amountColor;
    public static int autopay = com.calnono.one.pl.app.R.attr.autopay;
    public static int dimensionA = com.calnono.one.pl.app.R.attr.dimensionA;
    public static int dimensionB = com.calnono.one.pl.app.R.attr.dimensionB;
    public static int dimensionC = com.calnono.one.pl.app.R.attr.dimensionC;
    public static int dimensionD = com.calnono.one.pl.app.R.attr.dimensionD;
    public static int highlightedStatusColor = com.calnono.one.pl.app.R.attr.highlightedStatusColor;
    public static int highwayStatusActive = com.calnono.one.pl.app.R.attr.highwayStatusActive;
    public static int highwayStatusDefault = com.calnono.one.pl.app.R.attr.highwayStatusDefault;
    public static int highwayStatusNoPaymentMode = com.calnono.one.pl.app.R.attr.highwayStatusNoPaymentMode;
    public static int highwayStatusWarning = com.calnono.one.pl.app.R.attr.highwayStatusWarning;
    public static int invoicesActionAttr = com.calnono.one.pl.app.R.attr.invoicesActionAttr;
    public static int mainActionAttr = com.calnono.one.pl.app.R.attr.mainActionAttr;
    public static int markerBaseIcon = com.calnono.one.pl.app.R.attr.markerBaseIcon;
    public static int markerIcon = com.calnono.one.pl.app.R.attr.markerIcon;
    public static int myLocationIcon = com.calnono.one.pl.app.R.attr.myLocationIcon;
    /**
     * Names such as parking_icon keep R's underscored spelling exactly, because every field in
     * this block uses the same name as its R attribute.
     */
    public static int parking_icon = com.calnono.one.pl.app.R.attr.parking_icon;
    public static int parking_priority = com.calnono.one.pl.app.R.attr.parking_priority;
    public static int parkings = com.calnono.one.pl.app.R.attr.parkings;
    public static int paymentModeBank = com.calnono.one.pl.app.R.attr.paymentModeBank;
    public static int paymentModeNone = com.calnono.one.pl.app.R.attr.paymentModeNone;
    public static int paymentModeOther = com.calnono.one.pl.app.R.attr.paymentModeOther;
    public static int positiveAmountColor = com.calnono.one.pl.app.R.attr.positiveAmountColor;
    public static int profileMenuAttr = com.calnono.one.pl.app.R.attr.profileMenuAttr;
    public static int selectedMarkerIcon = com.calnono.one.pl.app.R.attr.selectedMarkerIcon;
    public static int settingsMenu = com.calnono.one.pl.app.R.attr.settingsMenu;
    public static int statusColor = com.calnono.one.pl.app.R.attr.statusColor;
    public static int successIcon = com.calnono.one.pl.app.R.attr.successIcon;
    public static int taxi = com.calnono.one.pl.app.R.attr.taxi;
    /**
     * taxiMarkerIcon and taxi_marker_icon read two distinct R attributes, so they are not two
     * spellings of one value and cannot be merged.
     */
    public static int taxiMarkerIcon = com.calnono.one.pl.app.R.attr.taxiMarkerIcon;
    public static int taxi_marker_icon = com.calnono.one.pl.app.R.attr.taxi_marker_icon;
    public static int transportTickets = com.calnono.one.pl.app.R.attr.transportTickets;
    /**
     * Each right-hand name must exist in R's attribute group, or this class fails to compile, so
     * removing an attribute from R means removing its line here too.
     */
    public static int warningIcon = com.calnono.one.pl.app.R.attr.warningIcon;
    // (end of the names added for the importers)
}

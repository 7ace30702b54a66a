/*
 * Supplies attribute arrays to pass to obtainStyledAttributes and the positions used to read each
 * attribute back from the resulting TypedArray. In the first part, index fields hold small literal
 * positions, those without an initialiser taking Java's default of 0, and the arrays list ids in
 * ascending order. The second part copies arrays and positions from the app's generated
 * R.styleable class when this class loads; every field is public and non-final.
 */
package ui.view;

/**
 * Styleable attribute arrays and the indices into them; some arrays also hold android attributes.
 */
public final class StyleableIds {
    /**
     * attrUpperB to attrUpperE run 0 to 3, covering all four entries of attrsUpperA.
     */
    public static int attrUpperB;
    public static int attrUpperC = 1;
    public static int attrUpperD = 2;
    public static int attrUpperE = 3;
    /**
     * attrLowerC to attrLowerE run 0 to 2, matching the three entries of attrsLowerB.
     */
    public static int attrLowerC;
    public static int attrLowerD = 1;
    public static int attrLowerE = 2;
    /**
     * attrLowerG is 0, the only valid position in the one-entry attrsLowerF.
     */
    public static int attrLowerG;
    /**
     * attrLowerI to attrLowerM, like attrLowerO to attrLowerS and attrLowerV to attrLowerZ, run 0
     * to 4, which fits the five-entry arrays attrsLowerH, attrsLowerN and attrsLowerU.
     */
    public static int attrLowerI;
    public static int attrLowerJ = 1;
    public static int attrLowerK = 2;
    public static int attrLowerL = 3;
    public static int attrLowerM = 4;
    public static int attrLowerO;
    public static int attrLowerP = 1;
    public static int attrLowerQ = 2;
    public static int attrLowerR = 3;
    public static int attrLowerS = 4;
    public static int attrLowerV;
    public static int attrLowerW = 1;
    public static int attrLowerX = 2;
    public static int attrLowerY = 3;
    public static int attrLowerZ = 4;
    /**
     * An index is a position in the array given to obtainStyledAttributes, not an attribute id, so
     * inserting or reordering entries here shifts every position after the change; entries are
     * kept in ascending order.
     */
    public static int[] attrsLowerA = {2130969363, 2130971259, 2130971858};
    public static int[] attrsLowerB = {2130970387, 2130970388, 2130970405};
    public static int[] attrsLowerF = {2130970266};
    public static int[] attrsLowerH = {16843088, 16843104, 16843296, 16843364, 2130970279};
    public static int[] attrsLowerN = {16843087, 16843101, 2130969198, 2130970420, 2130971757};
    /**
     * attrsLowerT holds 21 ids, so valid positions into it run 0 to 20.
     */
    public static int[] attrsLowerT = {2130969187, 2130969188, 2130969189, 2130969190, 2130969191, 2130969192, 2130969193,
            2130969194, 2130969563, 2130969564, 2130970219, 2130970220, 2130970648, 2130970649, 2130971527, 2130971528,
            2130971751, 2130971814, 2130972043, 2130972044, 2130972045};
    public static int[] attrsLowerU = {2130970146, 2130971232, 2130972078, 2130972124, 2130972125};
    public static int[] attrsUpperA = {2130970533, 2130970534, 2130970535, 2130970536};

    // Names the importers read that this holder lacked; each points at the app's R (holders helper).
    public static int[] LabeledContainer = com.calnono.one.pl.app.R.styleable.LabeledContainer;
    public static int LabeledContainer_label = com.calnono.one.pl.app.R.styleable.LabeledContainer_label;
    public static int LabeledContainer_labelId = com.calnono.one.pl.app.R.styleable.LabeledContainer_labelId;
    public static int LabeledContainer_labelTextAppearance = com.calnono.one.pl.app.R.styleable.LabeledContainer_labelTextAppearance;
    public static int[] LabeledEditText = com.calnono.one.pl.app.R.styleable.LabeledEditText;
    public static int LabeledEditText_hint = com.calnono.one.pl.app.R.styleable.LabeledEditText_hint;
    public static int LabeledEditText_imeOptions = com.calnono.one.pl.app.R.styleable.LabeledEditText_imeOptions;
    public static int LabeledEditText_inputType = com.calnono.one.pl.app.R.styleable.LabeledEditText_inputType;
    public static int LabeledEditText_maxLength = com.calnono.one.pl.app.R.styleable.LabeledEditText_maxLength;
    public static int LabeledEditText_textAppearance = com.calnono.one.pl.app.R.styleable.LabeledEditText_textAppearance;
    /**
     * LabeledInput takes R.styleable.LabeledInputText and LabeledInput_inputId takes
     * LabeledInputText_inputId, so these local names differ from the R names they copy.
     */
    public static int[] LabeledInput = com.calnono.one.pl.app.R.styleable.LabeledInputText;
    public static int LabeledInput_inputId = com.calnono.one.pl.app.R.styleable.LabeledInputText_inputId;
    public static int[] LabeledValue = com.calnono.one.pl.app.R.styleable.LabeledValue;
    public static int LabeledValue_changeOrientationOnLandscape = com.calnono.one.pl.app.R.styleable.LabeledValue_changeOrientationOnLandscape;
    public static int LabeledValue_singleLine = com.calnono.one.pl.app.R.styleable.LabeledValue_singleLine;
    public static int LabeledValue_text = com.calnono.one.pl.app.R.styleable.LabeledValue_text;
    public static int LabeledValue_textAppearance = com.calnono.one.pl.app.R.styleable.LabeledValue_textAppearance;
    public static int LabeledValue_textId = com.calnono.one.pl.app.R.styleable.LabeledValue_textId;
    /**
     * tilesView and tilesViewLayout are separate arrays: read TilesView positions only from a
     * TypedArray built with tilesView, and TilesViewLayout tile positions only from one built with
     * tilesViewLayout.
     */
    public static int[] tilesView = com.calnono.one.pl.app.R.styleable.TilesView;
    public static int tilesViewHorizontalSpacing = com.calnono.one.pl.app.R.styleable.TilesView_horizontalSpacing;
    public static int[] tilesViewLayout = com.calnono.one.pl.app.R.styleable.TilesViewLayout;
    public static int tilesViewLayoutBottom = com.calnono.one.pl.app.R.styleable.TilesViewLayout_tileBottom;
    public static int tilesViewLayoutLeft = com.calnono.one.pl.app.R.styleable.TilesViewLayout_tileLeft;
    public static int tilesViewLayoutRight = com.calnono.one.pl.app.R.styleable.TilesViewLayout_tileRight;
    public static int tilesViewLayoutTop = com.calnono.one.pl.app.R.styleable.TilesViewLayout_tileTop;
    public static int tilesViewRatio = com.calnono.one.pl.app.R.styleable.TilesView_ratio;
    public static int tilesViewVerticalSpacing = com.calnono.one.pl.app.R.styleable.TilesView_verticalSpacing;
    public static int tilesViewXBound = com.calnono.one.pl.app.R.styleable.TilesView_xBound;
    public static int tilesViewYBound = com.calnono.one.pl.app.R.styleable.TilesView_yBound;
    // (end of the names added for the importers)
}

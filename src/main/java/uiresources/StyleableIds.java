/*
 * Holds the styleable arrays and attribute indexes for three styleable sets: each int[] names the
 * attribute set to obtain, and each int is a position into the typed array obtained with its own
 * set. An index only makes sense with its own array, so OneLabelView's indexes must be read from
 * attributes obtained with OneLabelViewStyleable, not with another array.
 */
package uiresources;

/**
 * Resource ids (styleable arrays and indexes) that the code of the app reads under these names;
 * each points at the app's R. The fields are not final, like the other id holders.
 */
public final class StyleableIds {
    /**
     * Names here follow three styles: R-identical for OneExchangeRateAmountView, an Attr suffix
     * for OneLabelView, and a camelCase prefix for OneIbanDestinationCountryView.
     */
    public static int[] OneExchangeRateAmountView = com.calnono.one.pl.app.R.styleable.OneExchangeRateAmountView;
    public static int OneExchangeRateAmountView_showOriginSelector = com.calnono.one.pl.app.R.styleable.OneExchangeRateAmountView_showOriginSelector;
    public static int OneExchangeRateAmountView_showRecipientSelector = com.calnono.one.pl.app.R.styleable.OneExchangeRateAmountView_showRecipientSelector;
    public static int[] OneLabelViewStyleable = com.calnono.one.pl.app.R.styleable.OneLabelView;
    public static int actionContentDescriptionAttr = com.calnono.one.pl.app.R.styleable.OneLabelView_actionContentDescription;
    public static int actionTextAttr = com.calnono.one.pl.app.R.styleable.OneLabelView_actionText;
    public static int iconContentDescriptionAttr = com.calnono.one.pl.app.R.styleable.OneLabelView_iconContentDescription;
    public static int iconWidthSizeAttr = com.calnono.one.pl.app.R.styleable.OneLabelView_iconWidthSize;
    public static int labelContentDescriptionAttr = com.calnono.one.pl.app.R.styleable.OneLabelView_labelContentDescription;
    public static int labelTextAttr = com.calnono.one.pl.app.R.styleable.OneLabelView_labelText;
    public static int[] oneIbanDestinationCountryView = com.calnono.one.pl.app.R.styleable.OneIbanDestinationCountryView;
    public static int oneIbanDestinationCountryViewHintMessage = com.calnono.one.pl.app.R.styleable.OneIbanDestinationCountryView_hintMessage;
    public static int oneIbanDestinationCountryViewShowHelp = com.calnono.one.pl.app.R.styleable.OneIbanDestinationCountryView_showHelp;
    public static int oneIbanDestinationCountryViewSuffixIdTag = com.calnono.one.pl.app.R.styleable.OneIbanDestinationCountryView_suffixIdTag;
    /**
     * The fields are sorted by name, so stateAttr through suffixIdTagAttr sit after the IBAN
     * entries, though they are indexes into OneLabelViewStyleable.
     */
    public static int stateAttr = com.calnono.one.pl.app.R.styleable.OneLabelView_state;
    public static int styleInfoAttr = com.calnono.one.pl.app.R.styleable.OneLabelView_styleInfo;
    public static int styleTitleAttr = com.calnono.one.pl.app.R.styleable.OneLabelView_styleTitle;
    public static int suffixIdTagAttr = com.calnono.one.pl.app.R.styleable.OneLabelView_suffixIdTag;
}

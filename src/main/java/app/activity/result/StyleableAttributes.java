package app.activity.result;

/**
 * Styleable arrays and attribute indexes that the code reads under these names; each points at the
 * app's R. The fields are not final, like the other id holders.
 */
public final class StyleableAttributes {
    public static int[] DebouncingView = com.calnono.one.pl.app.R.styleable.DebouncingView;
    public static int DebouncingView_disabledTime = com.calnono.one.pl.app.R.styleable.DebouncingView_disabledTime;
    public static int[] imageLabelLayout = com.calnono.one.pl.app.R.styleable.imageLabelLayout;
    public static int imageLabelLayoutIcon = com.calnono.one.pl.app.R.styleable.imageLabelLayout_imageLabelLayoutIcon;
    public static int imageLabelLayoutIconTint = com.calnono.one.pl.app.R.styleable.imageLabelLayout_imageLabelLayoutIconTint;
    public static int imageLabelLayoutLabel = com.calnono.one.pl.app.R.styleable.imageLabelLayout_imageLabelLayoutLabel;
    public static int imageLabelLayoutSeparatorColor = com.calnono.one.pl.app.R.styleable.imageLabelLayout_imageLabelLayoutSeparatorColor;
    public static int imageLabelLayoutSeparatorHeight = com.calnono.one.pl.app.R.styleable.imageLabelLayout_imageLabelLayoutSeparatorHeight;
    public static int imageLabelLayoutSeparatorMarginEnd = com.calnono.one.pl.app.R.styleable.imageLabelLayout_imageLabelLayoutSeparatorMarginEnd;
    public static int imageLabelLayoutShowSeparator = com.calnono.one.pl.app.R.styleable.imageLabelLayout_imageLabelLayoutShowSeparator;
    public static int[] genericToolbar = com.calnono.one.pl.app.R.styleable.GenericToolbar;
    public static int genericToolbarEdgeToEdge = com.calnono.one.pl.app.R.styleable.GenericToolbar_genericToolbarEdgeToEdge;
    public static int genericToolbarMode = com.calnono.one.pl.app.R.styleable.GenericToolbar_genericToolbarMode;
    public static int genericToolbarSearchEnabled = com.calnono.one.pl.app.R.styleable.GenericToolbar_genericToolbarSearchEnabled;
    public static int[] TRANSACTION_DETAIL_VIEW = com.calnono.one.pl.app.R.styleable.TransactionDetailView;
    public static int TRANSACTION_DETAIL_ICON = com.calnono.one.pl.app.R.styleable.TransactionDetailView_transactionDetailIcon;
}

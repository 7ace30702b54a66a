package resources;

/**
 * Style ids the component views read under this name; each points at the app's R. The field is not
 * final, like the other id holders.
 */
public final class GlobalNavigator {
    // OnePeriodSelectorView: text appearance of the period label when the layout gives none
    public static int defaultTextStyle = com.calnono.one.pl.app.R.style.PeriodSelectorLabelText;
}

package resourceids3;

/**
 * These fields are not final, so they cannot serve as switch case labels.
 */
public final class LayoutIds {

    public static int labelText = R.id.labelText;

    public static int titleText = R.id.titleText;

    public static int subtitleText = R.id.subtitleText;

}

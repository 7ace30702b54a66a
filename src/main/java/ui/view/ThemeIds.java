package ui.view;

/**
 * Non-final statics, so they are not compile-time constants and can be reassigned at runtime.
 */
public final class ThemeIds {
	public static int themeIdA = 2131624657;
	public static int themeIdB = 2131624658;
	public static int themeIdC = 2131624659;

	// Names the importers read that this holder lacked; each points at the app's R (holders helper).
	public static int input = com.calnono.one.pl.app.R.layout.input;
	public static int label = com.calnono.one.pl.app.R.layout.label_text_view; // LabeledContainer inflates it as its label TextView, as Label does
	public static int value = com.calnono.one.pl.app.R.string.value;
	// (end of the names added for the importers)
}

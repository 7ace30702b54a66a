package ui.view;

/**
 * Non-final statics, so they are not compile-time constants and can be reassigned at runtime.
 */
public final class ThemeIds {
	public static int themeIdA = 2131624657;
	public static int themeIdB = 2131624658;
	public static int themeIdC = 2131624659;
}

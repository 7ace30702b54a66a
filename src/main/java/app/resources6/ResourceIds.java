/*
 * Holds the view id of each dialog part as a non-final static int, so callers can read it or swap
 * in another id at run time.
 */
package app.resources6;

public final class ResourceIds {

	public static int dialogIconId = R.id.dialog_icon;

	public static int dialogTitleId = R.id.dialog_title;
	public static int dialogMessageId = R.id.dialog_message;

	public static int dialogPositiveButtonId = R.id.dialog_positive_button;
	public static int dialogNegativeButtonId = R.id.dialog_negative_button;
	public static int dialogNeutralButtonId = R.id.dialog_neutral_button;
	public static int dialogContentId = R.id.dialog_content;
}

/*
 * Supplies the text that sections show, such as their empty text.
 */
package app.ui.sections;

public interface TextProvider {
	CharSequence getText();
}

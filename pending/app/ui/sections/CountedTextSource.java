/*
 * Supplies a fixed text to TextSectionController and reports content from the count provider,
 * which is asked again on every hasContent call.
 */
package app.ui.sections;

import com.dorrebex.android.toolkit.model.CountProvider;

/**
 * Has content when the count provider's count is above zero
 */
public class CountedTextSource implements TextSectionController.TextSectionSource {

	private CountProvider countProvider;
	private CharSequence text;

	public CountedTextSource(CountProvider countProvider, CharSequence text) {
		this.countProvider = countProvider;
		this.text = text;
	}

	@Override
	public boolean hasContent() {
		// A count of zero or less means no content.
		return countProvider.getCount() > 0;
	}

	@Override
	public CharSequence getText() {
		return text;
	}
}

/*
 * Provides a text fixed at construction, either given directly or read once from string resources.
 */
package app.ui.sections;

import app.view2.StringResources;

public class StaticTextProvider implements TextProvider {

	private CharSequence text;

	public StaticTextProvider(int resourceId, StringResources resources) {
		this(resources.getString(resourceId));
	}

	public StaticTextProvider(CharSequence text) {
		this.text = text;
	}

	@Override
	public CharSequence getText() {
		return text;
	}
}

package app.scroll;

/**
 * Listener for changing the page.
 */
public interface PageChangeListener {
	/**
	 * TextSectionIndicator ignores offset; only the section start drives the label.
	 */
	void onPageChanged(int sectionStart, int offset);
}

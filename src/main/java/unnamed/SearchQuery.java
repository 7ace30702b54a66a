package unnamed;

import java.io.Serializable;

/**
 * What the user typed into a list's search field; travels in a window event's data.
 */
public class SearchQuery implements Serializable {

	private final String text;

	public SearchQuery(String text) {
		this.text = text;
	}

	public String getText() {
		return text;
	}
}

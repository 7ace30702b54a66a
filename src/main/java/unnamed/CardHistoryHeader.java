package unnamed;

/**
 * The line above a card's history naming the card, as the server describes the page.
 */
public class CardHistoryHeader {

	private final String text;

	public CardHistoryHeader(String text) {
		this.text = text;
	}

	public String getText() {
		return text;
	}
}

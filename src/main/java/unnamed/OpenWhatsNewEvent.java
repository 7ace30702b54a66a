package unnamed;

/**
 * Asks the start menu to open "what's new" with the data a tile carries.
 */
public class OpenWhatsNewEvent {

	private final String data;

	public OpenWhatsNewEvent(String data) {
		this.data = data;
	}
}

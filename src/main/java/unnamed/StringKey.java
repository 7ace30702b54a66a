package unnamed;

/**
 * A text field of a TransferPost: its parameter index (p0, p1, ...) and how it is written.
 */
public class StringKey implements ValueSerializer<String> {

	private final int index;

	public StringKey(int index) {
		this.index = index;
	}

	public int getIndex() {
		return index;
	}

	@Override
	public String serialize(String value) {
		return value;
	}
}

package unnamed;

import java.io.Serializable;

/**
 * A text of the protocol as the server sent it (an "FString"); FStringXmlConverter reads and
 * writes it through a ValueAdapter.
 */
public class StringValue implements Serializable {

	private final String value;

	public StringValue(String value) {
		this.value = value;
	}

	public String getValue() {
		return value;
	}

	@Override
	public String toString() {
		return value;
	}

	@Override
	public boolean equals(Object o) {
		return o instanceof StringValue && (value == null ? ((StringValue) o).value == null : value.equals(((StringValue) o).value));
	}

	@Override
	public int hashCode() {
		return value == null ? 0 : value.hashCode();
	}
}

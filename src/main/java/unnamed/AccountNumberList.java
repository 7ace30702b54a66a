package unnamed;

import java.util.ArrayList;
import java.util.Collection;

/**
 * A list of numbers or ids sent by the server in one text, separated by commas ("12,40,7").
 */
public class AccountNumberList extends ArrayList<String> {

	public static final String SEPARATOR = ",";

	public AccountNumberList() {
	}

	public AccountNumberList(Collection<String> items) {
		super(items);
	}

	/**
	 * Splits the text at the commas; a null or empty text gives an empty list.
	 */
	public AccountNumberList(String text) {
		if (text != null && !text.isEmpty()) {
			for (String item : text.split(SEPARATOR, -1)) {
				add(item.trim());
			}
		}
	}

	public String toText() {
		StringBuilder sb = new StringBuilder();
		for (String item : this) {
			if (sb.length() > 0) {
				sb.append(SEPARATOR);
			}
			sb.append(item);
		}
		return sb.toString();
	}
}

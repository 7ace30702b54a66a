package unnamed;

import java.io.Serializable;

/**
 * One entry a finder window offers for choosing (an account, or a "none" placeholder): its key, name,
 * description and code, whether it is chosen, and the data its caller keeps with it.
 */
public class AccountItem2<T extends Serializable> implements Serializable {

	private final String key;
	private final String name;
	private final String description;
	private final int code;
	private boolean selected;
	private final T data;

	public AccountItem2(String key, String name, String description, int code, boolean selected) {
		this(key, name, description, code, selected, null);
	}

	public AccountItem2(String key, String name, String description, int code, boolean selected, T data) {
		this.key = key;
		this.name = name;
		this.description = description;
		this.code = code;
		this.selected = selected;
		this.data = data;
	}

	public String getKey() {
		return key;
	}

	public String getName() {
		return name;
	}

	public String getDescription() {
		return description;
	}

	public boolean isSelected() {
		return selected;
	}

	public void setSelected(boolean selected) {
		this.selected = selected;
	}

	public T getData() {
		return data;
	}
}

package unnamed;

import java.io.Serializable;

/**
 * One entry of the tax transfer lists (city, tax office, form symbol): its id and the name shown,
 * and whether it is the entry chosen.
 */
public class FormSymbolItem implements Serializable {

	private final String id;
	private final String name;
	private final boolean selected;

	public FormSymbolItem(String id, String name, boolean selected) {
		this.id = id;
		this.name = name;
		this.selected = selected;
	}

	public String getId() {
		return id;
	}

	public String getName() {
		return name;
	}

	public boolean isSelected() {
		return selected;
	}
}

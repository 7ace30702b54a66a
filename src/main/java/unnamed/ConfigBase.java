package unnamed;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * A named configuration that also holds lists of options by their enum type, e.g. the items a
 * settings screen shows, in the order they were added.
 */
public class ConfigBase extends ConfigItem {

	private final HashMap<Class<?>, ItemList<?>> lists = new HashMap<Class<?>, ItemList<?>>();

	public ConfigBase(String name) {
		super(name);
	}

	/**
	 * Starts (or restarts) the list of the given type.
	 */
	public <E extends Enum<E>> ItemList<E> putList(Class<E> type) {
		ItemList<E> list = new ItemList<E>();
		lists.put(type, list);
		return list;
	}

	@SuppressWarnings("unchecked")
	public <E extends Enum<E>> List<E> getList(Class<E> type) {
		ItemList<E> list = (ItemList<E>) lists.get(type);
		return list == null ? new ArrayList<E>() : list.items;
	}

	public static class ItemList<E> {

		final ArrayList<E> items = new ArrayList<E>();

		public ItemList<E> add(E item) {
			items.add(item);
			return this;
		}
	}
}

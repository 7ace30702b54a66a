/*
 * Flattens a two-level structure into one list. For each header, the item that itemProvider makes
 * from the header comes first. It is followed by the items that groupProvider makes for each
 * grouped entry that headerProvider returns for that header. Null results from either ItemProvider
 * are dropped by addItem rather than added.
 */
package app.scroll;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/**
 * Build a list from {@link GroupProvider} and {@link ItemProvider}
 *
 * @param <Item>        Target item
 * @param <GroupHeader> First level of nested items
 * @param <GroupedItem> Second level of nested items
 */
public class GroupedListBuilder<Item, GroupHeader, GroupedItem> {
	private ItemProvider<? extends Item, ? super GroupHeader> itemProvider;
	private ItemProvider<? extends Item, ? super GroupedItem> groupProvider;
	private GroupProvider<GroupedItem, ? super GroupHeader> headerProvider;

	public GroupedListBuilder(ItemProvider<? extends Item, ? super GroupHeader> itemProvider, ItemProvider<? extends Item, ? super GroupedItem> groupProvider, GroupProvider<GroupedItem, ? super GroupHeader> headerProvider) {
		this.itemProvider = itemProvider;
		this.groupProvider = groupProvider;
		this.headerProvider = headerProvider;
	}

	/**
	 * A null collection yields null and an empty one an empty list; for example, header A with
	 * entries a1 and a2 and header B with none give [A, a1, a2, B].
	 */
	public List<Item> buildList(Collection<GroupHeader> posts) {
		if (posts == null) {
			return null;
		}
		List<Item> list = new ArrayList<>();
		for (GroupHeader post : posts) {
			addItem(list, post, itemProvider);
			for (GroupedItem comment : headerProvider.getGroupItems(post)) {
				addItem(list, comment, groupProvider);
			}
		}
		return list;
	}

	private <T> void addItem(List<Item> list, T postOrComment, ItemProvider<? extends Item, T> itemProvider) {
		Item item = itemProvider.getItem(postOrComment);
		if (item != null) {
			list.add(item);
		}
	}

	public interface ItemProvider<Item, Model> {
		Item getItem(Model model);
	}

	public interface GroupProvider<Item, GroupHeader> {
		Collection<Item> getGroupItems(GroupHeader groupHeader);
	}
}

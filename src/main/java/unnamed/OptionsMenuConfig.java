package unnamed;

import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;

/**
 * Options-menu settings of list screens: the types of list that get a search field.
 */
public class OptionsMenuConfig extends ConfigItem {

	public static final String CONFIG_KEY = "unnamed.OptionsMenuConfig";

	private final Set<String> searchableListTypes;

	public OptionsMenuConfig(String... searchableListTypes) {
		super(CONFIG_KEY);
		this.searchableListTypes = new HashSet<String>(Arrays.asList(searchableListTypes));
	}

	public boolean isSearchEnabled(String listType) {
		return searchableListTypes.contains(listType);
	}
}

package unnamed;

/**
 * A named piece of the application's configuration (e.g. a screen's settings).
 */
public class ConfigItem {

	private final String name;

	public ConfigItem(String name) {
		this.name = name;
	}

	public String getName() {
		return name;
	}
}

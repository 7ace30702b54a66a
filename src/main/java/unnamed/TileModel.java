package unnamed;

/**
 * What a start-menu tile shows and does: its title (a string resource or a text), icon, optional
 * background and title colour (0 leaves the layout's), a description line, and the action a click
 * performs.
 */
public class TileModel {

	/**
	 * What a click on the tile does.
	 */
	public interface Action {
		void perform();
	}

	private final int titleResId;
	private final String title;
	private final int iconResId;
	private int backgroundResId;
	private int titleColor;
	private final Action action;
	private String description;

	public TileModel(int titleResId, int iconResId, Action action) {
		this(titleResId, null, iconResId, action);
	}

	public TileModel(String title, int iconResId, Action action) {
		this(0, title, iconResId, action);
	}

	/**
	 * A tile with a title and a line of description (the what's-new tile).
	 */
	public TileModel(String title, String description, Action action) {
		this(0, title, 0, action);
		this.description = description;
	}

	private TileModel(int titleResId, String title, int iconResId, Action action) {
		this.titleResId = titleResId;
		this.title = title;
		this.iconResId = iconResId;
		this.action = action;
	}

	public String getTitle() {
		return title == null && titleResId != 0 ? ResourceStrings.get(titleResId) : title;
	}

	public String getDescription() {
		return description;
	}

	public int getIconResId() {
		return iconResId;
	}

	public int getBackgroundResId() {
		return backgroundResId;
	}

	public int getTitleColor() {
		return titleColor;
	}

	public Action getAction() {
		return action;
	}
}

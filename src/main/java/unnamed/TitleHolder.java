package unnamed;

/**
 * Shows the title of the window it holds (a parent window or the activity).
 */
public interface TitleHolder {

	void setTitle(String title);
}

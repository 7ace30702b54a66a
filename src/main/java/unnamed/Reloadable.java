package unnamed;

/**
 * A presenter whose data comes from the server: asked for it when its window opens.
 */
public interface Reloadable {

	/**
	 * Asks the server for the data again.
	 */
	void reload() throws Exception;
}

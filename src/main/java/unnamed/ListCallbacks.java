package unnamed;

/**
 * What a list's model calls on its list window.
 */
public interface ListCallbacks {

	ListController getController();

	/**
	 * The model has finished loading its rows.
	 */
	void onLoadingComplete();
}

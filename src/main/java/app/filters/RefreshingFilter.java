package app.filters;

/**
 * Base for rules that change the shared params and then refresh the list.
 */
public abstract class RefreshingFilter implements FilterRule {

	private Refreshable refresher;
	private ParamsProvider<? extends SearchParams> paramsProvider;


	protected RefreshingFilter(ParamsProvider<? extends SearchParams> paramsProvider, Refreshable refresher) {
		this.paramsProvider = paramsProvider;
		this.refresher = refresher;
	}


	/**
	 * Notyfikuje o zmianie parametrów filtrowania w Searchparams. Wywołanie odświeża listę.
     */
	protected void notifyChanged() {
		// Refreshes only. The params must already be changed.
		this.refresher.refresh();
	}

	/**
	 * @return zwraca referencję obecnych parametrów filtrowania
     */
	protected SearchParams getCurrentParams() {
		// Read anew each time, so params restored into the holder are used.
		return this.paramsProvider.getParams();
	}

}

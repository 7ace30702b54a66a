/*
 * Lists the product action kinds, each with a lowercase action name. NO_ACTION carries null, so
 * callers of getActionName must handle a null result.
 */
package eu.pelravex.vas.analytics;

public enum ProductActionType {
	NO_ACTION(null),
	ACTION_ADD("add"),
	ACTION_DETAIL("detail"),
	ACTION_PURCHASE("purchase"),
	ACTION_REMOVE("remove"),
	ACTION_CHECKOUT("checkout");


	private final String actionName;

	ProductActionType(String actionName) {
		this.actionName = actionName;
	}

	public String getActionName() {
		return actionName;
	}
}

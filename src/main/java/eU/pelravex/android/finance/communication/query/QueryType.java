package eu.pelravex.android.finance.communication.query;

/**
 * Kind of request a query element belongs to.
 */
public enum QueryType {
	/**
	 * zapytanie przydzielone postowi
	 * 
	 * query assigned to post
	 */
	POST,
	/**
	 * zapytanie przydzielone getowi
	 * 
	 * query assigned to get's
	 */
	GET
}

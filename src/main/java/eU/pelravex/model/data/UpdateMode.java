package eu.pelravex.model.data;

/**
 * Skojarzenie między dotychczasowym trybem Update(U) z trybem RefreshMode z
 * dodanym trybem DataMode
 */
public enum UpdateMode {
	/**
	 * Only CLEAR maps to Set. USE_CURRENT, FORCE_REFRESH and DOUBT keep the stored package.
	 */
	CLEAR, UPDATE, DOUBT, FORCE_REFRESH, USE_CURRENT
}

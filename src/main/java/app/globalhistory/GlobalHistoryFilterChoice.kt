package app.globalhistory

/**
 * Represents the available filter choices for global history.
 */
sealed interface GlobalHistoryFilterChoice {
	
	/**
	 * Represents an unset filter state.
	 */
	object GlobalHistoryFilterUnset : GlobalHistoryFilterChoice
	}

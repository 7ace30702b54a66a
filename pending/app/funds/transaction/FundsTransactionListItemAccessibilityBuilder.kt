/*
 * Collects accessibility values and turns them into a FundsTextConfig. A builder starts as a copy
 * of a given config or, without one, from NullFundsTransactionListItemAccessibility. Setters then
 * overwrite single values, and build snapshots the current fields into a new
 * FundsTransactionListItemAccessibility. Because build copies the fields, the builder can be
 * changed and built again without touching configs it already returned.
 */
package app.funds.transaction

class FundsTransactionListItemAccessibilityBuilder {
    /**
     * These initial values run before the constructor body, which always overwrites them, so the
     * real starting values come from the source or the null object.
     */
    private var closeDetailsDescription: String? = null
    private var contentDescription: String? = null
    private var discreteModeContentDescription: String? = null
    private var discreteModeFeesContentDescription: String? = null
    private var discreteModeUnitsContentDescription: String? = null
    private var fontScaling = false
    private var importantForAccessibility = false
    private var openDetailsDescription: String? = null

    /**
     * Passes the fields by position, in the order FundsTransactionListItemAccessibility declares
     * them. Six of them are String?, so reordering either list would swap descriptions without a
     * compile error.
     */
    fun build(): FundsTextConfig = FundsTransactionListItemAccessibility(
        closeDetailsDescription,
        contentDescription,
        discreteModeContentDescription,
        discreteModeFeesContentDescription,
        discreteModeUnitsContentDescription,
        fontScaling,
        importantForAccessibility,
        openDetailsDescription
    )

    fun setCloseDetailsDescription(value: String?) {
        closeDetailsDescription = value
    }

    fun setDiscreteModeContentDescription(value: String?) {
        discreteModeContentDescription = value
    }

    fun setDiscreteModeFeesContentDescription(value: String?) {
        discreteModeFeesContentDescription = value
    }

    fun setDiscreteModeUnitsContentDescription(value: String?) {
        discreteModeUnitsContentDescription = value
    }

    fun setFontScaling(value: Boolean) {
        fontScaling = value
    }

    fun setImportantForAccessibility(value: Boolean) {
        importantForAccessibility = value
    }

    fun setOpenDetailsDescription(value: String?) {
        openDetailsDescription = value
    }

    // Values come from the given source, or from the empty defaults when there is none.
    constructor(original: FundsTextConfig? = null) {
        closeDetailsDescription = (original ?: NullFundsTransactionListItemAccessibility).closeDetailsDescription
        // No setter exists for contentDescription, so its value can only come from the source
        // config given here.
        contentDescription = (original ?: NullFundsTransactionListItemAccessibility).contentDescription
        discreteModeContentDescription = (original ?: NullFundsTransactionListItemAccessibility).discreteModeContentDescription
        discreteModeFeesContentDescription = (original ?: NullFundsTransactionListItemAccessibility).discreteModeFeesContentDescription
        discreteModeUnitsContentDescription = (original ?: NullFundsTransactionListItemAccessibility).discreteModeUnitsContentDescription
        fontScaling = original?.fontScaling ?: NullFundsTransactionListItemAccessibility.fontScaling
        importantForAccessibility = original?.importantForAccessibility ?: NullFundsTransactionListItemAccessibility.importantForAccessibility
        openDetailsDescription = (original ?: NullFundsTransactionListItemAccessibility).openDetailsDescription
    }
}

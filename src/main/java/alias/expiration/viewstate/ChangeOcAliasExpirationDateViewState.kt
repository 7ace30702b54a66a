/*
 * Holds the immutable screen state for choosing an alias expiry time: the loading and save-button
 * flags, the dropdown options and the current choice, with EMPTY as the starting value.
 */
package alias.expiration.viewstate

import com.calnono.one.pl.blik.ui.features.settings.purchaseswithoutcode.changeexpirationdate.state.OcAliasExpirationTime

data class ChangeOcAliasExpirationDateViewState(
    val loading: Boolean,
    val saveButtonEnabled: Boolean,
    val expiryTimeDropdownValues: List<OcAliasExpirationTime>,
    val expiryTimeInputValue: OcAliasExpirationTime?
) {
    /**
     * This is recomputed on each read. It gives -1 when the input value is null or not among the
     * options.
     */
    val expiryTimeIndex
        get() = expiryTimeDropdownValues.indexOf(expiryTimeInputValue)

    companion object {
        // The options come in enum declaration order, with NONE preselected and both flags off.
        val EMPTY =
            ChangeOcAliasExpirationDateViewState(
                loading = false,
                saveButtonEnabled = false,
                expiryTimeDropdownValues = OcAliasExpirationTime.values().toList(),
                expiryTimeInputValue = OcAliasExpirationTime.NONE
            )
    }
}

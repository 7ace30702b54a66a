/*
 * Declares which header buttons the transaction views show in each state, such as collapsed,
 * expanded, search and PDF. Several defaults return an anonymous HeaderButtonsProvider with
 * nothing overridden, so they keep whatever that interface supplies by default, while implementers
 * must supply the PDF and expanded variants.
 */
package app.navigation.share

import app.cards.home.getFilterShortcut
import app.common.kotlin.ApiMarker
import com.calnono.one.cards.domain.model.filter.BraveTecModel
import product.header.HeaderButtonsProvider
import product.header.OneProductHeaderButtonConfiguration

interface TransactionOptionsProvider {

    fun isTransactionTypeVisible(transactionType: BraveTecModel.TransactionType): Boolean

    fun defaultTransactionOptions(): HeaderButtonsProvider =
        object : HeaderButtonsProvider {}

    @ApiMarker
    fun searchTransactionOptions(): HeaderButtonsProvider =
        object : HeaderButtonsProvider {
            // A getter, not a stored value, so getFilterShortcut runs on each read of
            // secondButton.
            override val secondButton: OneProductHeaderButtonConfiguration
                get() = getFilterShortcut()
        }

    fun pdfTransactionOptions(): HeaderButtonsProvider

    fun collapsedTransactionOptions(): HeaderButtonsProvider =
        object : HeaderButtonsProvider {}

    fun expandedTransactionOptions(
        showSearchButton: Boolean,
    ): HeaderButtonsProvider

    fun collapsedTransactionOptionsAlt(): HeaderButtonsProvider =
        object : HeaderButtonsProvider {}

    /**
     * showSearchButton is not read; the result is always the search layout with the filter
     * shortcut.
     */
    fun expandedTransactionOptionsAlt(
        showSearchButton: Boolean,
    ): HeaderButtonsProvider = searchTransactionOptions()

    fun collapsedTransactionOptionsPDFVisible(
        showSearch: Boolean,
    ): HeaderButtonsProvider

    fun collapsedTransactionOptionsPDFVisibleV2(
        showSearch: Boolean = false,
    ): HeaderButtonsProvider

}

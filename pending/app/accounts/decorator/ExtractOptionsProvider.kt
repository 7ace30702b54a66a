/*
 * Declares the header button providers offered for account extracts, where only defaultOption has
 * a default, an empty anonymous HeaderButtonsProvider.
 */
package app.accounts.decorator

import injection.config.AppScope
import com.squareup.anvil.annotations.ContributesBinding
import ui.summary2.HeaderButtonsProvider

interface ExtractOptionsProvider {
    val defaultOption: HeaderButtonsProvider
        get() = object : HeaderButtonsProvider {}
    val excelOption: HeaderButtonsProvider
    val filtersOption: HeaderButtonsProvider
    val pdfOption: HeaderButtonsProvider
    val searchOption: HeaderButtonsProvider

    /**
     * Anvil binds this class as the ExtractOptionsProvider implementation within AppScope.
     */
    @ContributesBinding(scope = AppScope::class)
    class DefaultExtractOptionsProvider : ExtractOptionsProvider
}

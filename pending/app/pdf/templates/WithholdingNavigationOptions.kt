/*
 * Supplies toolbar button sets for the search toolbar provider, and Anvil binds it in the app
 * scope in place of TransactionFormatterBinding. Five of the six sets show the withholding button
 * only while "enableWithholdingHomeTransactions" is true, and the slot it takes differs by set.
 * detailToolbar never shows it. The other slots reuse the shared excelExtractItem, pdfExtractItem
 * and filterItem. Each getter builds a new object, so the flag is read on every access.
 */
package app.pdf.templates

import app.accounts.decorator.SearchToolbarProvider
import app.accounts.decorator.TransactionFormatterBinding
import app.config.SettingsStore
import injection.config.AppScope
import app.activity.result.DrawableIds
import app.home.tiles.AccountOptions
import app.resources5.ResourceIds2
import accountheader.excelExtractItem
import accountheader.filterItem
import accountheader.pdfExtractItem
import com.calnono.one.accounts.domain.navigation.AccountNavigation
import com.squareup.anvil.annotations.ContributesBinding
import javax.inject.Inject
import product.header.HeaderButtonsProvider
import product.header.OneProductHeaderButtonConfiguration

@ContributesBinding(
    scope = AppScope::class,
    replaces = [TransactionFormatterBinding::class]
)
class WithholdingNavigationOptions @Inject constructor(
    private val staticAppConfig: SettingsStore
) : SearchToolbarProvider {

    /**
     * Built once per instance, with its buttonTag taken from
     * AccountOptions.Header.PendingSettlement, and shared by every flag-dependent set.
     */
    val withholdingOption = OneProductHeaderButtonConfiguration(
        label = ResourceIds2.pendingSettlementLabel,
        iconResId = DrawableIds.pendingSettlementIcon,
        viewTag = AccountNavigation.ACCOUNTS_INTERN_NEXT_SETTLEMENT,
        buttonTag = AccountOptions.Header.PendingSettlement.buttonTag,
        description = ResourceIds2.pendingSettlementDescription
    )

    /**
     * Gives excel first and withholding second when the flag is on. The third slot is typed
     * Nothing?, so it can only ever be null.
     */
    override val secondaryToolbar: HeaderButtonsProvider
        get() = object : HeaderButtonsProvider {
            override val firstButton: OneProductHeaderButtonConfiguration
                get() = excelExtractItem

            override val secondButton: OneProductHeaderButtonConfiguration?
                get() = if (staticAppConfig.getBoolean("enableWithholdingHomeTransactions"))
                    withholdingOption
                else null

            override val thirdButton: Nothing?
                get() = null
        }

    /**
     * Same layout as secondaryToolbar but with the pdf item first.
     */
    override val compactToolbar: HeaderButtonsProvider
        get() = object : HeaderButtonsProvider {
            override val firstButton: OneProductHeaderButtonConfiguration
                get() = pdfExtractItem

            override val secondButton: OneProductHeaderButtonConfiguration?
                get() = if (staticAppConfig.getBoolean("enableWithholdingHomeTransactions"))
                    withholdingOption
                else null

            override val thirdButton: Nothing?
                get() = null
        }

    /**
     * Withholding goes first when the flag is on and filter second. thirdButton is not overridden,
     * so it comes from HeaderButtonsProvider.
     */
    override val emptyToolbar: HeaderButtonsProvider
        get() = object : HeaderButtonsProvider {
            override val firstButton: OneProductHeaderButtonConfiguration?
                get() = if (staticAppConfig.getBoolean("enableWithholdingHomeTransactions"))
                    withholdingOption else null

            override val secondButton: OneProductHeaderButtonConfiguration
                get() = filterItem
        }

    /**
     * Returns a new DisabledWithholdingOptions on each access and ignores the flag.
     */
    override val detailToolbar: HeaderButtonsProvider
        get() = DisabledWithholdingOptions()

    /**
     * Example with the flag off: first slot null, then filter and excel.
     */
    override val extraToolbar: HeaderButtonsProvider
        get() = object : HeaderButtonsProvider {
            override val firstButton: OneProductHeaderButtonConfiguration?
                get() = if (staticAppConfig.getBoolean("enableWithholdingHomeTransactions"))
                    withholdingOption
                else
                    null

            override val secondButton: OneProductHeaderButtonConfiguration
                get() = filterItem
            override val thirdButton: OneProductHeaderButtonConfiguration
                get() = excelExtractItem
        }

    /**
     * Same as extraToolbar but the third slot is the pdf item instead of excel.
     */
    override val transactionToolbar: HeaderButtonsProvider
        get() = object : HeaderButtonsProvider {
            override val firstButton: OneProductHeaderButtonConfiguration?
                get() = if (staticAppConfig.getBoolean("enableWithholdingHomeTransactions"))
                    withholdingOption
                else
                    null

            override val secondButton: OneProductHeaderButtonConfiguration
                get() = filterItem
            override val thirdButton: OneProductHeaderButtonConfiguration
                get() = pdfExtractItem
        }

    /**
     * Returns the negation of its argument, so true gives false and false gives true.
     */
    override fun isFilterApplied(isApplied: Boolean) = !isApplied

    /**
     * Fixed order pdf, filter, excel with no flag check.
     */
    private class DisabledWithholdingOptions : HeaderButtonsProvider {
        override val firstButton: OneProductHeaderButtonConfiguration
            get() = pdfExtractItem

        override val secondButton: OneProductHeaderButtonConfiguration
            get() = filterItem
        override val thirdButton: OneProductHeaderButtonConfiguration
            get() = excelExtractItem
    }
}

/*
 * Supplies header button sets for account extract screens, and Anvil binds it in the app scope in
 * place of ExtractOptionsProvider.ExtractOptionsProviderImpl. Three of the four sets put the
 * pending-settlement button in the primary slot only while the "enableWithholdingHomeTransactions"
 * setting is true, and leave that slot null otherwise. The default set never shows that button.
 * Each getter returns a new object, so the flag is read again on every access and a changed
 * setting shows up on the next read.
 */
package app.pdf.templates

import app.accounts.decorator.AccountExtractOptions
import app.accounts.decorator.ExtractOptionsProvider
import app.config.SettingsStore
import injection.config.AppScope
import app.activity.result.DrawableIds
import app.resources5.ResourceIds2
import com.calnono.one.accounts.domain.navigation.AccountNavigation
import com.squareup.anvil.annotations.ContributesBinding
import javax.inject.Inject
import ui.summary2.HeaderButtonConfiguration
import ui.summary2.HeaderButtonsProvider

@ContributesBinding(
    scope = AppScope::class,
    replaces = [ExtractOptionsProvider.ExtractOptionsProviderImpl::class]
)
class PendingSettlementNavigationOptions @Inject constructor(
    private val staticAppConfig: SettingsStore
) : ExtractOptionsProvider {

    /**
     * Built once per instance and shared by the pdf, filters and search sets.
     */
    val pendingOption = HeaderButtonConfiguration(
        label = ResourceIds2.pendingSettlementLabel,
        iconResId = DrawableIds.pendingSettlementIcon,
        viewTag = AccountNavigation.ACCOUNTS_INTERN_NEXT_SETTLEMENT,
        buttonTag = "PendingSettlement",
        description = ResourceIds2.pendingSettlementDescription
    )

    /**
     * With the flag on this gives pending, filters, excel. With it off the primary slot is null
     * and only filters and excel remain.
     */
    override val pdfOption: HeaderButtonsProvider
        get() = object : HeaderButtonsProvider {
            override val primaryButton: HeaderButtonConfiguration?
                get() = if (staticAppConfig.getBoolean("enableWithholdingHomeTransactions"))
                    pendingOption
                else
                    null

            override val secondaryButton
                get() = AccountExtractOptions.filtersOption
            override val tertiaryButton
                get() = AccountExtractOptions.excelOption
        }

    /**
     * Same as pdfOption except that the tertiary slot holds the pdf option instead of excel.
     */
    override val filtersOption: HeaderButtonsProvider
        get() = object : HeaderButtonsProvider {
            override val primaryButton: HeaderButtonConfiguration?
                get() = if (staticAppConfig.getBoolean("enableWithholdingHomeTransactions"))
                    pendingOption
                else
                    null

            override val secondaryButton
                get() = AccountExtractOptions.filtersOption
            override val tertiaryButton
                get() = AccountExtractOptions.pdfOption
        }

    /**
     * Returns a new DisabledPendingSettlementOptions on each access and does not check the flag.
     */
    override val defaultOption: HeaderButtonsProvider
        get() = DisabledPendingSettlementOptions()

    /**
     * Has no tertiaryButton override, so that slot comes from HeaderButtonsProvider itself.
     */
    override val searchOption: HeaderButtonsProvider
        get() = object : HeaderButtonsProvider {
            override val primaryButton: HeaderButtonConfiguration?
                get() = if (staticAppConfig.getBoolean("enableWithholdingHomeTransactions"))
                    pendingOption
                else
                    null

            override val secondaryButton
                get() = AccountExtractOptions.filtersOption
        }

    /**
     * Fixed order pdf, filters, excel, used when the pending-settlement button must not appear.
     */
    private class DisabledPendingSettlementOptions : HeaderButtonsProvider {
        override val primaryButton
            get() = AccountExtractOptions.pdfOption
        override val secondaryButton
            get() = AccountExtractOptions.filtersOption
        override val tertiaryButton
            get() = AccountExtractOptions.excelOption
    }
}

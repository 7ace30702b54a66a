/*
 * Turns a Navigation into the option row offered for sending money. The navigation's name selects
 * one of two fixed rows, each with its own icon, localized title and subtitle, and test tag
 * suffix. The Impl only holds the injected LocalizedStrings, so every mapping decision lives in
 * SendMoneyNavigationMapperDefaults. Unrecognised names are logged and yield no row.
 */
package app.payments

import com.calnono.one.domain.common.navigation.ExternalNavigation
import com.calnono.one.domain.common.navigation.Navigation
import com.squareup.anvil.annotations.ContributesBinding
import injection.config.AppScope
import util.extensions.logTag
import app.ids3.IconKeys
import app.ui.wrapper.FlameImage
import logging.logWarning
import app.option.item.OptionItemDataBuilder
import app.option.item.OptionItemDataSource
import provider.StringLoaderTextResourceProvider
import app.resources5.LocalizedStrings
import resources.R
import app.common.view.applyDefaultTheme

interface SendMoneyNavigationMapper : StringLoaderTextResourceProvider {

    /**
     * A null result means the given navigation has no send-money row.
     */
    fun mapNavigation(navigation: Navigation): OptionItemDataSource?

    @ContributesBinding(AppScope::class)
    class SendMoneyNavigationMapperImpl(
        private val stringLoader: LocalizedStrings,
    ) : SendMoneyNavigationMapper {

        override fun mapNavigation(navigation: Navigation): OptionItemDataSource? =
            SendMoneyNavigationMapperDefaults.mapNavigation(this, navigation)

        // Exposes the constructor-injected loader to satisfy StringLoaderTextResourceProvider.
        override fun getStringLoader(): LocalizedStrings = stringLoader
    }

    object SendMoneyNavigationMapperDefaults {
        fun mapNavigation(self: SendMoneyNavigationMapper, navigation: Navigation): OptionItemDataSource? {
            // Matches on the name string, not on the Navigation object, so any Navigation whose
            // navigationName equals one of these two entries' names gets that row.
            return when (navigation.navigationName) {
                ExternalNavigation.SendMoneyNavigation.SEND_MONEY_TRANSFER.navigationName -> OptionItemDataBuilder().apply {
                    setIcon(FlameImage.Resource(IconKeys.TRANSFER).applyDefaultTheme())
                    setTitle(self.space(R.string.send_money_transfer_title))
                    setSubtitle(self.space(R.string.send_money_transfer_description))
                    // The suffix differs per row, so each built item can be told apart by its test
                    // tag.
                    setItemTestTagSuffix("_transfer")
                }.build()

                ExternalNavigation.SendMoneyNavigation.SHORTCUT_ACCOUNTS_INTERNALTRANSFERS.navigationName -> OptionItemDataBuilder().apply {
                    setIcon(FlameImage.Resource(IconKeys.INTERNAL_TRANSFER).applyDefaultTheme())
                    setTitle(self.space(R.string.send_money_between_accounts_title))
                    setSubtitle(self.space(R.string.send_money_between_accounts_description))
                    setItemTestTagSuffix("_internalTransfer")
                }.build()

                else -> {
                    // Logs the whole Navigation for diagnosis and falls through to null instead of
                    // throwing.
                    logWarning(self.logTag, "Unknown navigation: $navigation")
                    null
                }
            }
        }
    }
}

package app.pdf.templates

import account.options.AccountCategory
import com.calnono.one.components.view.moreoptions.TitleSection
import com.calnono.one.domain.common.navigation.NavigationOption
import com.calnono.one.pl.webview.common.PolandWebViewNavigation
import com.squareup.anvil.annotations.ContributesBinding
import app.accounts.decorator.TitleSectionProvider
import app.navigation.deeplink.PolandOptionDecorator
import injection.config.AppScope
import app.resources5.LocalizedStrings
import app.navigation.binding.NavigationOptionViewBinder
import app.shortcut.CommonOptionView
import app.accounts.shortcuts.AccountShortcutsProvider
import app.home.tiles.AccountOptions

/**
 * An implementation of [TitleSectionProvider] that handles view binding and section titles in Poland.
 *
 * The option view is first built by [commonOptionDecorator], passed through the interface's default
 * handling and then decorated by [polandOptionDecorator].
 *
 * @param polandOptionDecorator Adds Poland-specific properties to an option.
 * @param commonOptionDecorator The base decorator that constructs the initial [CommonOptionView].
 */
@ContributesBinding(scope = AppScope::class)
class PolandNavigationOptionDecorator(
    private val polandOptionDecorator: PolandOptionDecorator,
    private val commonOptionDecorator: NavigationOptionViewBinder,
) : TitleSectionProvider {

    /**
     * The optionView argument is ignored. The view is rebuilt by binding with a null second
     * argument, passed through the default handling, and then decorated for Poland. The tags below
     * are set last, so they override earlier values.
     */
    override fun resolveOption(
        item: NavigationOption,
        optionView: CommonOptionView
    ): CommonOptionView = super.resolveOption(
        item,
        commonOptionDecorator.bindView(item, null)
    ).let { polandOptionDecorator.decorate(item, it) }.apply {
        // Only the price advisor shortcut receives these button, icon and label tags.
        if (item.navigation == PolandWebViewNavigation.SHORTCUT_PRICEADVISOR) {
            val priceAdvisorOption = AccountOptions.AccountOption.PriceAdvisor
            setButtonTag(priceAdvisorOption.buttonTag)
            setIconTag(priceAdvisorOption.iconTag)
            setLabelTag(priceAdvisorOption.labelTag)
        }
    }

    /**
     * Provides the title section for display in the UI.
     *
     * This implementation overrides the default behavior for
     * [AccountShortcutsProvider.ShortcutSection.UncategorizedShortcuts] to use the section's
     * own title and a custom tracking ID. For all other categories, it falls back to the default
     * implementation.
     *
     * @param stringLoader A utility to load localized strings from resources.
     * @param categoryOption The account category this section represents.
     * @return A [TitleSection] containing the title and tracking information.
     */
    override fun getTitleSection(
        stringLoader: LocalizedStrings,
        categoryOption: AccountCategory
    ): TitleSection {
        // The uncategorized section uses its own text, with null becoming an empty title, plus a
        // fixed tracking ID. stringLoader is not used on this branch.
        return if (categoryOption is AccountShortcutsProvider.ShortcutSection.UncategorizedShortcuts) {
            TitleSection(
                title = categoryOption.section.orEmpty(),
                trackingId = "OTHER_ID"
            )
        } else {
            super.getTitleSection(stringLoader, categoryOption)
        }
    }
}

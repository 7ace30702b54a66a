/*
 * Provides default styling and category lookups for navigation options. apply runs the base
 * StyleApplier styling and then applyNavigation. getCategoryItems produces inactive placeholder
 * option views. Two parallel when expressions map a card option category: one to a query key
 * string, the other to a string resource id used for its title.
 */
package app.navigation.share

import app.resources5.LocalizedStrings
import app.resources5.ResourceIds2
import app.shortcut.CommonOptionView
import app.shortcut.StyleApplier
import cardoptions.CardOptionCategory
import cardoptions.CardOptionKind
import com.calnono.one.domain.common.navigation.NavigationOption
import tags.ShortcutTags

interface NavigationCategoryOptions : StyleApplier<NavigationOption> {
    /**
     * The base styling runs first, so applyNavigation works on, and can override, what it set.
     */
    override fun apply(option: NavigationOption, view: CommonOptionView): CommonOptionView {
        return super.apply(option, view)
            .applyNavigation(option)
    }

    /**
     * Returns 4 whatever isCash is, so getCategoryItems always yields four views.
     */
    fun getCashCount(isCash: Boolean) = 4
    fun getCategoryItems(isCash: Boolean): List<CommonOptionView> {
        // Each entry is CommonOptionView.default with its active flag cleared, and its text and
        // tags set to the alias-change shortcut values.
        return (0 until getCashCount(isCash)).map {
            CommonOptionView.default.also {
                it.isActive = false
                it.text = ResourceIds2.one_other_paymentsCardTitle
                it.buttonTag = ShortcutTags.ShortcutButtonTags.ChangeAliasAccountsShortcutTags.buttonTag
                it.iconTag = ShortcutTags.ShortcutButtonTags.ChangeAliasAccountsShortcutTags.iconTag
                it.labelTag = ShortcutTags.ShortcutButtonTags.ChangeAliasAccountsShortcutTags.labelTag
            }
        }
    }

    /**
     * Any category other than the four listed kinds maps to "OTHER_ID".
     */
    fun getCategoryQueryKey(categoryOption: CardOptionCategory): String {
        return when (categoryOption) {
            CardOptionKind.Query -> "QUERY_ID"
            CardOptionKind.Security -> "SECURITY_ID"
            CardOptionKind.Financing -> "FINANCING_ID"
            CardOptionKind.Contract -> "CONTRACT_ID"
            else -> "OTHER_ID"
        }
    }

    fun getCategoryTitle(
        stringLoader: LocalizedStrings,
        categoryOption: CardOptionCategory
    ): String {
        // The title is resolved through getCategoryIndex. An unrecognized category gets the
        // homeAlias resource text.
        return stringLoader.getString(getCategoryIndex(categoryOption)).toString()
    }

    /**
     * This lists the same four kinds as getCategoryQueryKey, so each key and its title come from
     * matching branches.
     */
    fun getCategoryIndex(categoryOption: CardOptionCategory): Int {
        return when (categoryOption) {
            CardOptionKind.Query -> ResourceIds2.card_label_operative
            CardOptionKind.Security -> ResourceIds2.cards_label_operative
            CardOptionKind.Financing -> ResourceIds2.onetds_label_operative
            CardOptionKind.Contract -> ResourceIds2.onemap_label_operative
            else -> ResourceIds2.homeAlias_label_experimentalTest
        }
    }
}

/*
 * Styles the options of the fund navigation category and names its sections. decorate works in
 * layers on a view bound for the item: first the interface default, then the Poland decorator,
 * then a default icon color, and finally fixed text, icon and tags for each known web-view
 * destination. getCategoryTitle gives uncategorized shortcut sections their own section name and
 * lets the interface title the other category. Every other category gets an empty title.
 */
package app.poland.navigation2

import app.activity.result.ColorIds
import injection.config.AppScope
import app.mitatix.MitaTix
import app.ids3.IconKeys
import app.navigation.binding.NavigationOptionViewBinder
import app.navigation.deeplink.PolandOptionDecorator
import app.resources5.LocalizedStrings
import app.resources5.R
import app.shortcut.CommonOptionView
import com.calnono.one.domain.common.navigation.CoreNavigation
import com.calnono.one.domain.common.navigation.NavigationOption
import com.calnono.one.pl.webview.common.PolandWebViewNavigation
import com.squareup.anvil.annotations.ContributesBinding
import fund.presentation.CategoryNavigationOptions
import fenviLin.FenviLinRepositoryImpl
import navigation10.Category
import navigation10.NavigationCategory
import ui.resources2.StringIds

/**
 * Holds no state of its own. Both injected collaborators are used on every decorate call, always
 * in the same order.
 */
@ContributesBinding(scope = AppScope::class)
class PolandNavigationOptionDecorator(
    private val polandOptionDecorator: PolandOptionDecorator,
    private val commonOptionDecorator: NavigationOptionViewBinder,
) : CategoryNavigationOptions {

    /**
     * Decorating starts from the view built by bindView(item, null), which goes through the
     * interface's default decorate first.
     */
    override fun decorate(item: NavigationOption, optionView: CommonOptionView) =
        super.decorate(item, commonOptionDecorator.bindView(item, null)).run {
            polandOptionDecorator.decorate(item, this).apply {
                // This is set before the when so that the SHOW_MORE_OPTIONS branch can override
                // it. Every other item keeps this default color.
                setIconColor(StringIds.defaultIconColor)
                // There is no else branch, so an item that matches none of these values keeps only
                // the earlier passes plus the default color. Matching uses equality, which lets
                // PolandWebViewNavigation and CoreNavigation values share one when.
                when (item.navigation) {
                    // Each web-view branch follows the same pattern: label text, icon, tinting
                    // off, then the three tags from one MitaTixButton. A new destination needs all
                    // of these steps to match its neighbours.
                    PolandWebViewNavigation.INVESTMENTS -> {
                        setText(R.string.fund_option_investments_title)
                        setIcon(IconKeys.ic_tab_funds)
                        // Tinting is switched off only in these branches. Items with no branch
                        // keep whatever tintable state the earlier passes left.
                        setIconTintable(false)
                        // Icon, label and button tags all come from the same MitaTixButton, so
                        // the three views of one option always carry matching tags.
                        MitaTix.MitaTixButton.Investments.let { button ->
                            setIconTag(button.iconTag)
                            setLabelTag(button.labelTag)
                            setButtonTag(button.buttonTag)
                        }
                    }
                    PolandWebViewNavigation.MY_INVESTMENT -> {
                        setText(R.string.wallet_carousel_fund_my_investment)
                        setIcon(IconKeys.ic_dota_portfolio_outline)
                        setIconTintable(false)
                        MitaTix.MitaTixButton.MyInvestment.let { button ->
                            setIconTag(button.iconTag)
                            setLabelTag(button.labelTag)
                            setButtonTag(button.buttonTag)
                        }
                    }
                    PolandWebViewNavigation.LIST_OF_FUNDS -> {
                        setText(R.string.fund_option_list_of_funds_title)
                        setIcon(IconKeys.ic_dota_information_outline)
                        setIconTintable(false)
                        MitaTix.MitaTixButton.ListOfFunds.let { button ->
                            setIconTag(button.iconTag)
                            setLabelTag(button.labelTag)
                            setButtonTag(button.buttonTag)
                        }
                    }
                    PolandWebViewNavigation.MY_PERSONAL_DETAILS_AND_DOCUMENTS -> {
                        setText(R.string.wallet_product_acc_my_data_documents_id)
                        setIcon(IconKeys.ic_filled_user)
                        setIconTintable(false)
                        MitaTix.MitaTixButton.PersonalDetails.let { button ->
                            setIconTag(button.iconTag)
                            setLabelTag(button.labelTag)
                            setButtonTag(button.buttonTag)
                        }
                    }
                    PolandWebViewNavigation.PENDING_ORDERS -> {
                        setText(R.string.outlinedNotifications)
                        setIcon(IconKeys.ic_dota_pending_item_outline)
                        setIconTintable(false)
                        MitaTix.MitaTixButton.PendingOrders.let { button ->
                            setIconTag(button.iconTag)
                            setLabelTag(button.labelTag)
                            setButtonTag(button.buttonTag)
                        }
                    }
                    PolandWebViewNavigation.BUY_FUNDS -> {
                        setText(R.string.fund_option_buy_fund)
                        setIcon(IconKeys.ic_dota_fund_list_outline)
                        setIconTintable(false)
                        MitaTix.MitaTixButton.BuyFunds.let { button ->
                            setIconTag(button.iconTag)
                            setLabelTag(button.labelTag)
                            setButtonTag(button.buttonTag)
                        }
                    }
                    PolandWebViewNavigation.KNOWLEDGE_BASE -> {
                        setText(R.string.fund_option_knowledge_base_title)
                        setIcon(IconKeys.ic_dota_wallet_outline)
                        setIconTintable(false)
                        MitaTix.MitaTixButton.KnowledgeBase.let { button ->
                            setIconTag(button.iconTag)
                            setLabelTag(button.labelTag)
                            setButtonTag(button.buttonTag)
                        }
                    }
                    PolandWebViewNavigation.INVESTMENT_SURVEY -> {
                        setText(R.string.fund_option_investment_survey_title)
                        setIcon(IconKeys.ic_dota_edit_list_outline)
                        setIconTintable(false)
                        MitaTix.MitaTixButton.InvestmentSurvey.let { button ->
                            setIconTag(button.iconTag)
                            setLabelTag(button.labelTag)
                            setButtonTag(button.buttonTag)
                        }
                    }
                    // Only the color changes here, so text, icon and tags stay as the earlier
                    // passes set them.
                    CoreNavigation.SHOW_MORE_OPTIONS -> setIconColor(ColorIds.showMoreOptionsIconColor)
                }
            }
        }

    /**
     * For example, an UncategorizedSection with a null section gets "", and one with a section
     * gets that string unchanged.
     */
    override fun getCategoryTitle(stringLoader: LocalizedStrings, categoryOption: Category): String =
        when (categoryOption) {
            is FenviLinRepositoryImpl.ShortcutSection.UncategorizedSection -> categoryOption.section.orEmpty()
            is NavigationCategory.OtherCategory -> super.getCategoryTitle(stringLoader, categoryOption)
            else -> ""
        }
}

/*
 * Builds the CommonOptionView for one navigation option in layers: the NavigationOptionViewBinder
 * creates a base view, decorateDefaultView processes it, PolandOptionDecorator decorates that, and
 * this class then sets a default icon colour and applies per-destination overrides. The override
 * is picked by matching item.navigation against constants from five navigation types, and each
 * branch sets some of text, icon, tint flag and the tags of one ButtonConfig.ButtonTags entry.
 * Anvil binds the class as CoreDecorator in AppScope.
 */
package app.talberex

import app.activity.result.ColorIds
import injection.config.AppScope
import app.ids3.IconKeys
import app.navigation.binding.NavigationOptionViewBinder
import app.navigation.deeplink.PolandOptionDecorator
import app.res2.DrawableIds
import app.resources5.ResourceIds2
import app.shortcut.CommonOptionView
import ui.resources2.StringIds
import com.calnono.one.domain.common.navigation.CoreNavigation
import com.calnono.one.domain.common.navigation.NavigationOption
import com.calnono.one.pl.rallatix.common.navigation.PolandRallaTixNavigation
import com.calnono.one.pl.webview.common.PolandWebViewNavigation
import com.calnono.one.rallatix.common.navigation.QuavaVioNavigation
import com.calnono.one.sendmoney.navigation.SendMoneyNavigation
import com.squareup.anvil.annotations.ContributesBinding
import navigation.options3.CoreDecorator
import ui.buttons.ButtonConfig

@ContributesBinding(AppScope::class)
class RallaTixNavigationOptionDecorator(
    private val polandOptionDecorator: PolandOptionDecorator,
    private val commonOptionDecorator: NavigationOptionViewBinder,
) : CoreDecorator {
    override fun decorate(item: NavigationOption, optionView: CommonOptionView?): CommonOptionView {
        // The binder is called with a null existing view, so the base always comes from it;
        // decorateDefaultView runs on that base before any Poland-specific step.
        val viewToDecorate = decorateDefaultView(item, commonOptionDecorator.decorate(item, null))
        // Whatever PolandOptionDecorator returns is the object mutated below and returned, so the
        // branch values override both earlier layers wherever they set the same property.
        val decoratedView = polandOptionDecorator.decorate(item, viewToDecorate)
        // Set before the when so every option gets this colour; SHOW_MORE_OPTIONS is the only
        // branch that replaces it.
        decoratedView.iconColor = ResourceIds2.iconColor
        // A statement when with no else: a navigation value matching none of the eleven constants
        // keeps the view as the earlier layers left it, apart from iconColor. Matching uses
        // equality, so the option must carry the same value as the constant.
        when (item.navigation) {
            // Every tag-setting branch takes iconTag, labelTag and buttonTag from the same
            // ButtonTags entry, here SavingSendMoneyButton; keep the three in step when adding a
            // case.
            SendMoneyNavigation.SHORTCUT_SENDMONEY -> {
                decoratedView.text = StringIds.sendMoney
                decoratedView.iconTag = ButtonConfig.ButtonTags.SavingSendMoneyButton.iconTag
                decoratedView.labelTag = ButtonConfig.ButtonTags.SavingSendMoneyButton.labelTag
                decoratedView.buttonTag = ButtonConfig.ButtonTags.SavingSendMoneyButton.buttonTag
            }

            // Like SHORTCUT_ACCOUNTSERVICES, this branch leaves text and icon to the earlier
            // layers and sets only the three tags.
            PolandWebViewNavigation.SHORTCUT_ALERTS24 -> {
                decoratedView.iconTag = ButtonConfig.ButtonTags.AlertsButton.iconTag
                decoratedView.labelTag = ButtonConfig.ButtonTags.AlertsButton.labelTag
                decoratedView.buttonTag = ButtonConfig.ButtonTags.AlertsButton.buttonTag
            }

            PolandWebViewNavigation.SAVINGS_SAVING_GOAL -> {
                decoratedView.text = StringIds.savingGoal
                decoratedView.iconTag = ButtonConfig.ButtonTags.SavingGoalsButton.iconTag
                decoratedView.labelTag = ButtonConfig.ButtonTags.SavingGoalsButton.labelTag
                decoratedView.buttonTag = ButtonConfig.ButtonTags.SavingGoalsButton.buttonTag
            }

            PolandWebViewNavigation.SAVINGS_DEPOSIT_OPEN -> {
                decoratedView.text = StringIds.openTermDeposit
                decoratedView.iconTag = ButtonConfig.ButtonTags.OpenTermDepositButton.iconTag
                decoratedView.labelTag = ButtonConfig.ButtonTags.OpenTermDepositButton.labelTag
                decoratedView.buttonTag = ButtonConfig.ButtonTags.OpenTermDepositButton.buttonTag
            }

            // Every branch that assigns icon also sets isIconTintable to false; this is the only
            // branch taking its icon from DrawableIds rather than IconKeys.
            PolandWebViewNavigation.SAVINGS_DEPOSIT_CLOSE -> {
                decoratedView.text = StringIds.closeTermDeposit
                decoratedView.icon = DrawableIds.closeTermDeposit
                decoratedView.isIconTintable = false
                decoratedView.iconTag = ButtonConfig.ButtonTags.CloseTermDepositButton.iconTag
                decoratedView.labelTag = ButtonConfig.ButtonTags.CloseTermDepositButton.labelTag
                decoratedView.buttonTag = ButtonConfig.ButtonTags.CloseTermDepositButton.buttonTag
            }

            PolandWebViewNavigation.SAVINGS_STATEMENT_HISTORY -> {
                decoratedView.text = StringIds.statementHistory
                decoratedView.icon = IconKeys.statementHistory
                decoratedView.isIconTintable = false
                decoratedView.iconTag = ButtonConfig.ButtonTags.StatementHistoryButton.iconTag
                decoratedView.labelTag = ButtonConfig.ButtonTags.StatementHistoryButton.labelTag
                decoratedView.buttonTag = ButtonConfig.ButtonTags.StatementHistoryButton.buttonTag
            }

            PolandWebViewNavigation.SHORTCUT_ACCOUNTSERVICES -> {
                decoratedView.iconTag = ButtonConfig.ButtonTags.CustomerServiceButton.iconTag
                decoratedView.labelTag = ButtonConfig.ButtonTags.CustomerServiceButton.labelTag
                decoratedView.buttonTag = ButtonConfig.ButtonTags.CustomerServiceButton.buttonTag
            }

            PolandWebViewNavigation.SAVINGS_OPERATE_OFFER -> {
                decoratedView.text = StringIds.offer
                decoratedView.icon = IconKeys.offer
                decoratedView.isIconTintable = false
                decoratedView.iconTag = ButtonConfig.ButtonTags.OfferButton.iconTag
                decoratedView.labelTag = ButtonConfig.ButtonTags.OfferButton.labelTag
                decoratedView.buttonTag = ButtonConfig.ButtonTags.OfferButton.buttonTag
            }

            // Changes only icon and tint, so text and all tags come from the earlier layers.
            QuavaVioNavigation.SAVINGS_ACCOUNT_DETAIL -> {
                decoratedView.icon = IconKeys.accountDetail
                decoratedView.isIconTintable = false
            }

            PolandRallaTixNavigation.SAVINGS_CHANGE_ALIAS -> {
                decoratedView.text = StringIds.changeAlias
                decoratedView.icon = IconKeys.changeAlias
                decoratedView.isIconTintable = false
                decoratedView.iconTag = ButtonConfig.ButtonTags.ChangeAliasButton.iconTag
                decoratedView.labelTag = ButtonConfig.ButtonTags.ChangeAliasButton.labelTag
                decoratedView.buttonTag = ButtonConfig.ButtonTags.ChangeAliasButton.buttonTag
            }

            // Replaces the ResourceIds2 icon colour with a ColorIds value and changes nothing
            // else.
            CoreNavigation.SHOW_MORE_OPTIONS -> {
                decoratedView.iconColor = ColorIds.moreOptionsIcon
            }
        }

        return decoratedView
    }
}

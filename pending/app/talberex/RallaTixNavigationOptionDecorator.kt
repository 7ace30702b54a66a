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
    /**
     * The incoming optionView is not used; a new view always comes from commonOptionDecorator with
     * null.
     */
    override fun decorate(item: NavigationOption, optionView: CommonOptionView?): CommonOptionView {
        // The order matters: the default decoration runs first and the Poland decorator second, so
        // later steps override earlier ones.
        val viewToDecorate = decorateDefaultView(item, commonOptionDecorator.decorate(item, null))
        val decoratedView = polandOptionDecorator.decorate(item, viewToDecorate)
        // Applied before the when, so any branch setting its own colour wins; options with no
        // branch keep this colour.
        decoratedView.setIconColor(ResourceIds2.iconColor)
        // There is no else branch: an unmatched navigation keeps the text, icon and tags from the
        // earlier decorators.
        when (item.navigation) {
            // Only the text changes here; the icon stays as set by the earlier decorators.
            SendMoneyNavigation.SHORTCUT_SENDMONEY -> {
                decoratedView.setText(StringIds.sendMoney)
                decoratedView.setIconTag(ButtonConfig.ButtonTags.SavingSendMoneyButton.iconTag)
                decoratedView.setLabelTag(ButtonConfig.ButtonTags.SavingSendMoneyButton.labelTag)
                decoratedView.setButtonTag(ButtonConfig.ButtonTags.SavingSendMoneyButton.buttonTag)
            }

            // Text and icon come from the earlier decorators; only test tags are set.
            PolandWebViewNavigation.SHORTCUT_ALERTS24 -> {
                decoratedView.setIconTag(ButtonConfig.ButtonTags.AlertsButton.iconTag)
                decoratedView.setLabelTag(ButtonConfig.ButtonTags.AlertsButton.labelTag)
                decoratedView.setButtonTag(ButtonConfig.ButtonTags.AlertsButton.buttonTag)
            }

            PolandWebViewNavigation.SAVINGS_SAVING_GOAL -> {
                decoratedView.setText(StringIds.savingGoal)
                decoratedView.setIconTag(ButtonConfig.ButtonTags.SavingGoalsButton.iconTag)
                decoratedView.setLabelTag(ButtonConfig.ButtonTags.SavingGoalsButton.labelTag)
                decoratedView.setButtonTag(ButtonConfig.ButtonTags.SavingGoalsButton.buttonTag)
            }

            PolandWebViewNavigation.SAVINGS_DEPOSIT_OPEN -> {
                decoratedView.setText(StringIds.openTermDeposit)
                decoratedView.setIconTag(ButtonConfig.ButtonTags.OpenTermDepositButton.iconTag)
                decoratedView.setLabelTag(ButtonConfig.ButtonTags.OpenTermDepositButton.labelTag)
                decoratedView.setButtonTag(ButtonConfig.ButtonTags.OpenTermDepositButton.buttonTag)
            }

            // Each branch that sets its own icon also turns off tinting, so the global icon colour
            // does not recolour it.
            PolandWebViewNavigation.SAVINGS_DEPOSIT_CLOSE -> {
                decoratedView.setText(StringIds.closeTermDeposit)
                decoratedView.setIcon(DrawableIds.closeTermDeposit)
                decoratedView.setIconTintable(false)
                decoratedView.setIconTag(ButtonConfig.ButtonTags.CloseTermDepositButton.iconTag)
                decoratedView.setLabelTag(ButtonConfig.ButtonTags.CloseTermDepositButton.labelTag)
                decoratedView.setButtonTag(ButtonConfig.ButtonTags.CloseTermDepositButton.buttonTag)
            }

            PolandWebViewNavigation.SAVINGS_STATEMENT_HISTORY -> {
                decoratedView.setText(StringIds.statementHistory)
                decoratedView.setIcon(IconKeys.statementHistory)
                decoratedView.setIconTintable(false)
                decoratedView.setIconTag(ButtonConfig.ButtonTags.StatementHistoryButton.iconTag)
                decoratedView.setLabelTag(ButtonConfig.ButtonTags.StatementHistoryButton.labelTag)
                decoratedView.setButtonTag(ButtonConfig.ButtonTags.StatementHistoryButton.buttonTag)
            }

            // Like the Alerts24 branch, this one sets tags only.
            PolandWebViewNavigation.SHORTCUT_ACCOUNTSERVICES -> {
                decoratedView.setIconTag(ButtonConfig.ButtonTags.CustomerServiceButton.iconTag)
                decoratedView.setLabelTag(ButtonConfig.ButtonTags.CustomerServiceButton.labelTag)
                decoratedView.setButtonTag(ButtonConfig.ButtonTags.CustomerServiceButton.buttonTag)
            }

            PolandWebViewNavigation.SAVINGS_OPERATE_OFFER -> {
                decoratedView.setText(StringIds.offer)
                decoratedView.setIcon(IconKeys.offer)
                decoratedView.setIconTintable(false)
                decoratedView.setIconTag(ButtonConfig.ButtonTags.OfferButton.iconTag)
                decoratedView.setLabelTag(ButtonConfig.ButtonTags.OfferButton.labelTag)
                decoratedView.setButtonTag(ButtonConfig.ButtonTags.OfferButton.buttonTag)
            }

            // Sets the icon only, with no text or tags; those stay as the earlier decorators set
            // them.
            QuavaVioNavigation.SAVINGS_ACCOUNT_DETAIL -> {
                decoratedView.setIcon(IconKeys.accountDetail)
                decoratedView.setIconTintable(false)
            }

            PolandRallaTixNavigation.SAVINGS_CHANGE_ALIAS -> {
                decoratedView.setText(StringIds.changeAlias)
                decoratedView.setIcon(IconKeys.changeAlias)
                decoratedView.setIconTintable(false)
                decoratedView.setIconTag(ButtonConfig.ButtonTags.ChangeAliasButton.iconTag)
                decoratedView.setLabelTag(ButtonConfig.ButtonTags.ChangeAliasButton.labelTag)
                decoratedView.setButtonTag(ButtonConfig.ButtonTags.ChangeAliasButton.buttonTag)
            }

            // Overrides the iconColor set above for this option only.
            CoreNavigation.SHOW_MORE_OPTIONS -> {
                decoratedView.setIconColor(ColorIds.moreOptionsIcon)
            }
        }

        return decoratedView
    }
}

/*
 * Fills a shared option view with text, icon and test tags for the account transaction actions
 * repeat, return and view PDF, and leaves every other navigation option alone. decorate picks the
 * helper from the option's navigation value, and each helper writes straight into the passed view.
 */
package poland.accounts.navigation

import app.accountoptions.AccountItem
import app.ids3.IconKeys
import app.navigation.binding.OptionDecorator
import app.resources.ResourceIds
import app.shortcut.CommonOptionView
import com.calnono.one.accounts.domain.navigation.AccountNavigation
import com.calnono.one.domain.common.navigation.NavigationOption
import com.squareup.anvil.annotations.ContributesMultibinding

@injection.config.AppScope
@ContributesMultibinding(scope = injection.config.AppScope::class)
class AccountTransactionOptionConfigurer : OptionDecorator {

    // Returns null when the option is not decorated here.
    override fun decorate(navigationOption: NavigationOption, optionView: CommonOptionView): Unit? {
        // The helpers return Unit, so a matched option yields Unit and an unmatched one yields
        // null.
        return when (navigationOption.navigation) {
            AccountNavigation.ACCOUNT_TRANSACTION_REPEAT -> applyRepeatOptions(optionView)
            AccountNavigation.ACCOUNT_TRANSACTION_RETURN -> applyReturnOptions(optionView)
            AccountNavigation.ACCOUNT_TRANSACTION_PDF -> applyPdfOptions(optionView)
            else -> null
        }
    }

    private fun applyRepeatOptions(optionView: CommonOptionView) {
        optionView.apply {
            text = ResourceIds.poland_account_operations_option_repeat_transfer
            // Description reuses the text resource, so both read the same.
            description = ResourceIds.poland_account_operations_option_repeat_transfer
            icon = IconKeys.redo
            // Tinting is turned off for each of the three icons.
            iconTintable = false
            // Inside with, bare names resolve to the shortcut object first, so this@apply is
            // required to assign the view's tags rather than the shortcut's own properties.
            with(AccountItem.ShortcutItem.RepeatSendMoneyShortcut) {
                this@apply.iconTag = iconTag
                this@apply.labelTag = labelTag
                this@apply.buttonTag = buttonTag
            }
        }
    }

    private fun applyReturnOptions(optionView: CommonOptionView) {
        optionView.apply {
            text = ResourceIds.poland_account_operations_option_return_transfer
            description = ResourceIds.poland_account_operations_option_return_transfer
            icon = IconKeys.undo_2
            iconTintable = false
            with(AccountItem.ShortcutItem.ReturnSendMoneyShortcut) {
                this@apply.iconTag = iconTag
                this@apply.labelTag = labelTag
                this@apply.buttonTag = buttonTag
            }
        }
    }

    /**
     * No description is set here, so the view keeps whatever description it already had.
     */
    private fun applyPdfOptions(optionView: CommonOptionView) {
        optionView.apply {
            text = ResourceIds.poland_account_operations_option_view_pdf
            icon = IconKeys.pdf_3
            iconTintable = false
            // The PDF tags come from ViewPdfShortcut; the assignment order has no effect, since
            // each tag is a separate property.
            with(AccountItem.ShortcutItem.ViewPdfShortcut) {
                this@apply.buttonTag = buttonTag
                this@apply.iconTag = iconTag
                this@apply.labelTag = labelTag
            }
        }
    }
}

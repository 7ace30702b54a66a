/*
 * Builds the shortcut view for transaction navigation options and, for the transaction PDF entry
 * only, sets its title, icon and AutomaticTestId tags. Anvil binds it as the app-scope
 * TransactionNavigationDecorator. The common binder creates the view, the interface's default
 * decorateTransactionOption processes it, and the Poland decorator adjusts it. The result of that
 * last step is what gets customised and returned.
 */
package cymeto

import com.calnono.one.domain.common.navigation.ExternalNavigation
import com.calnono.one.domain.common.navigation.NavigationOption
import com.calnono.one.loans.ui.automatictest.AutomaticTestId
import com.squareup.anvil.annotations.ContributesBinding
import app.navigation.binding.NavigationOptionViewBinder
import decorators.TransactionNavigationDecorator
import injection.config.AppScope
import drawables.LoansResR
import javax.inject.Inject
import optionview.ShortcutOptionView
import app.navigation.deeplink.PolandOptionDecorator
import resources.LoanStringsRes

@ContributesBinding(AppScope::class)
class TransactionPdfOptionDecorator @Inject constructor(
    private val polandOptionDecorator: PolandOptionDecorator,
    private val commonOptionDecorator: NavigationOptionViewBinder,
) : TransactionNavigationDecorator {

    override fun decorateTransactionOption(
        item: NavigationOption,
        optionView: ShortcutOptionView?
    ): ShortcutOptionView {
        return super.decorateTransactionOption(
            item,
            commonOptionDecorator.bindView(item, null)
        ).let { view ->
            polandOptionDecorator.decorate(item, view)
        }.also { view ->
            when (item.navigation.navigationName) {
                // Every other navigation name is returned untouched. This branch does not set
                // iconTag, so the icon keeps whatever tag the earlier steps gave it.
                ExternalNavigation.BriteVio.TRANSACTION_PDF.navigationName ->
                    view.apply {
                        titleRes = LoanStringsRes.TransactionPdf
                        iconRes = LoansResR.SHORTCUTS_PDF
                        buttonTag = AutomaticTestId.LocalTransactions.Button.id
                        labelTag = AutomaticTestId.LocalTransactions.Label.id
                    }
            }
        }
    }
}

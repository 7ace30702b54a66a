/*
 * Builds shortcut option views for loan navigation entries and attaches string tags to some of
 * them. Anvil binds it as the app-scope NavigationDecorator. Each view passes through a fixed
 * order: the common binder creates it, the interface's default decorateOption processes it, and
 * the Poland decorator adjusts it. Only after that are button, icon and label tags set, for four
 * known navigation names.
 */
package cymeto

import com.calnono.one.domain.common.navigation.ExternalNavigation
import com.calnono.one.domain.common.navigation.NavigationOption
import com.calnono.one.personalarea.navigation.PersonalAreaNavigation
import com.calnono.one.pl.loans.common.PolandBriteVio
import com.calnono.one.pl.webview.common.PolandWebViewNavigation
import com.squareup.anvil.annotations.ContributesBinding
import app.navigation.binding.NavigationOptionViewBinder
import loan.detail.decorator.NavigationDecorator
import injection.config.AppScope
import javax.inject.Inject
import optionview.ShortcutOptionView
import app.navigation.deeplink.PolandOptionDecorator

@ContributesBinding(AppScope::class)
class LoanShortcutOptionDecorator @Inject constructor(
    private val polandOptionDecorator: PolandOptionDecorator,
    private val commonOptionDecorator: NavigationOptionViewBinder,
) : NavigationDecorator {

    override fun decorateOption(
        item: NavigationOption,
        optionView: ShortcutOptionView?
    ): ShortcutOptionView {
        // The view that gets tagged and returned is the Poland decorator's result, not the view
        // built before it, because also passes on whatever let produced.
        return super.decorateOption(
            item,
            commonOptionDecorator.bindView(item, null)
        ).let { view ->
            polandOptionDecorator.decorate(item, view)
        }.also { view ->
            when (item.navigation.navigationName) {
                // Matching is on navigationName strings, and any other name falls through with no
                // tags changed because the when has no else branch. Each branch sets all three
                // tags together, so the button, icon and label of one shortcut share the same
                // suffix.
                PolandBriteVio.SHORTCUT_LOAN_SCHEDULE.navigationName ->
                    view.apply {
                        buttonTag = "loansBtnLoanSchedule"
                        iconTag = "loansIconLoanSchedule"
                        labelTag = "loansLabelLoanSchedule"
                    }

                PolandWebViewNavigation.SHORTCUT_ACCOUNTSERVICES.navigationName ->
                    view.apply {
                        buttonTag = "loansBtnCustomerService"
                        iconTag = "loansIconCustomerService"
                        labelTag = "loansLabelCustomerService"
                    }

                ExternalNavigation.BriteVio.LOAN_DETAIL.navigationName -> {
                    view.apply {
                        buttonTag = "loansBtnLoanDetail"
                        iconTag = "loansIconLoanDetail"
                        labelTag = "loansLabelLoanDetail"
                    }
                }

                PersonalAreaNavigation.PERSONAL_AREA_LOAN_CHANGE_ALIAS.navigationName ->
                    view.apply {
                        buttonTag = "loansBtnLoanChangeAlias"
                        iconTag = "loansIconLoanChangeAlias"
                        labelTag = "loansLabelLoanChangeAlias"
                    }
            }
        }
    }
}

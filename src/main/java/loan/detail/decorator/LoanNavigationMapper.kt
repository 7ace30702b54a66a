/*
 * Maps a navigation option to automated-test tags on a CommonOptionView. The public extension
 * delegates to a private function that compares the option's navigation with four loan
 * destinations. For the match, it sets the button, label and icon tags; other destinations leave
 * the view untouched. The same view is mutated and returned, so the decorators chain it after the
 * StyleApplier defaults.
 */
package loan.detail.decorator

import app.shortcut.CommonOptionView
import com.calnono.one.domain.common.navigation.NavigationOption
import com.calnono.one.loans.domain.navigation.BriteVio
import com.calnono.one.loans.ui.automatictest.AutomaticTestIds

/** Mapeo de navegacion a vistas (StyleApplier Template) */
fun CommonOptionView.applyNavigation(option: NavigationOption): CommonOptionView =
    applyNavigationOption(this, option)

/**
 * Only tags are written here; text and style are left to the caller.
 */
private fun applyNavigationOption(view: CommonOptionView, item: NavigationOption): CommonOptionView {
    val nav = item.navigation
    when {
        nav == BriteVio.LOAN_CHANGE_ACCOUNT -> {
            view.buttonTag = AutomaticTestIds.ChangeAccountIds.ValviTixButton.id
            view.labelTag = AutomaticTestIds.ChangeAccountIds.ChangeAccountOptionButton.id
            // The change-account, amortization and detail icons use literal tag strings, while the
            // amortization plan uses a test id.
            view.iconTag = "oneIcnChangeAccount"
        }
        nav == BriteVio.LOAN_PARTIAL_AMORTIZATION -> {
            view.buttonTag = AutomaticTestIds.EarlyRepaymentIds.EarlyRepaymentButton.id
            view.labelTag = AutomaticTestIds.EarlyRepaymentIds.AnticipatedAmortizationOptionButton.id
            view.iconTag = "oneIcnAmortization"
        }
        nav == BriteVio.LOAN_DETAIL -> {
            view.buttonTag = AutomaticTestIds.LoanDetailIds.LoanDetailButton.id
            view.labelTag = AutomaticTestIds.LoanDetailIds.LoanDetailOptionButton.id
            view.iconTag = "oneIcnInfo"
        }
        nav == BriteVio.LOANS_AMORTIZATION_PLAN -> {
            view.buttonTag = AutomaticTestIds.ShortcutIds.AmortizationPlanShortcut.id
            view.labelTag = AutomaticTestIds.ShortcutIds.AmortizationPlanOptionButton.id
            // The icon tag comes from the shortcut test ids instead of a literal string.
            view.iconTag = AutomaticTestIds.ShortcutIds.IcnAmortizationPlanShortcut.id
        }
    }
    // Returns the same instance it received, which allows chaining.
    return view
}

/*
 * Styles a navigation option view for the loan carousel by running the generic StyleApplier
 * defaults, then the shared applyNavigation tag mapping, and finally overriding tags or text for a
 * few destinations. The interface adds no members of its own. Its behaviour sits in the defaults
 * object, which an implementation calls with itself as the decorator.
 */
package loan.detail.decorator

import app.resources5.ResourceIds2
import app.shortcut.CommonOptionView
import app.shortcut.StyleApplier
import com.calnono.one.domain.common.navigation.CoreNavigation
import com.calnono.one.domain.common.navigation.NavigationOption
import com.calnono.one.loans.domain.navigation.BriteVio
import com.calnono.one.loans.ui.automatictest.AutomaticTestIds

/** CarouselNavigationDecorator abstraction for carousel navigation options (StyleApplier Template) */
interface CarouselNavigationDecorator : StyleApplier<NavigationOption> {

    object CarouselNavigationDefaults {

        /** applies navigation-specific view logic */
        fun applyCarouselNavigation(decorator: CarouselNavigationDecorator, option: NavigationOption, view: CommonOptionView): CommonOptionView {
            // Order matters here: the when block below runs after applyNavigation, so for
            // LOAN_DETAIL the mapper's button, label and icon tags stay and only the text is
            // replaced.
            val styled = StyleApplier.Defaults.apply(decorator, option, view).applyNavigation(option)
            val nav = option.navigation
            when {
                // Both PDF destinations get the same download tags.
                nav == BriteVio.TRANSACTION_PDF || nav == BriteVio.AMORTIZATION_PLAN_INSTALMENT_PDF -> {
                    styled.buttonTag = AutomaticTestIds.DetailOptionsIds.DownloadPdfButton.id
                    styled.labelTag = AutomaticTestIds.DetailOptionsIds.DownloadPdfOptionButton.id
                }
                nav == CoreNavigation.SHARE_SYSTEM -> {
                    styled.buttonTag = AutomaticTestIds.DetailOptionsIds.LoanShareButton.id
                    styled.labelTag = AutomaticTestIds.DetailOptionsIds.LoanShareOptionButton.id
                }
                // Any navigation not matched here keeps the view exactly as styled above.
                nav == BriteVio.LOAN_DETAIL -> styled.setText(ResourceIds2.prestamos)
            }
            return styled
        }
    }
}

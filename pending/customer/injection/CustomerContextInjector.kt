package customer.injection

import injection.config.AppScope
import com.calnono.one.pl.customer.ui.feature.context.CustomerContextBottomSheetDialogFragment
import com.calnono.one.pl.customer.ui.feature.context.SendMoneyCustomerContextVerificationDialogFragment
import com.squareup.anvil.annotations.ContributesTo

/**
 * Contributed to AppScope, so the app component gains members-injection methods for both dialog
 * fragments.
 */
@ContributesTo(scope = AppScope::class)
interface CustomerContextInjector {

    fun inject(dialogFragment: CustomerContextBottomSheetDialogFragment)
    fun inject(fragment: SendMoneyCustomerContextVerificationDialogFragment)
}

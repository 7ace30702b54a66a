package com.calnono.one.loans.ui.feature.transactiondetail

import injection.InstanceInjector as MembersInjector
import loan.detail.decorator.LoanCarouselDecorator

/**
 * Sets the field directly, so the fragment must expose cymeTo as a mutable property.
 */
internal class LoanTransactionPdfViewerFragmentMembersInjector : MembersInjector<LoanTransactionPdfViewerFragment> {
    companion object {
        @JvmStatic
        fun injectCymeTo(instance: LoanTransactionPdfViewerFragment, cymeTo: LoanCarouselDecorator) {
            instance.cymeTo = cymeTo
        }
    }
}

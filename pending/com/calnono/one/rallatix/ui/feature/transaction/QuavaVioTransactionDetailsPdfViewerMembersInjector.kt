/*
 * Injects a QuavaVioDecorator into the fragment's decorator field. injectMembers gets a value from
 * the provider and passes it to the static injectDecorator, which assigns it.
 */
package com.calnono.one.rallatix.ui.feature.transaction

import com.calnono.one.rallatix.ui.feature.decorator.QuavaVioDecorator
import dagger.MembersInjector
import javax.inject.Provider

class QuavaVioTransactionDetailsPdfViewerMembersInjector(
    private val quavaVioDecorator: Provider<QuavaVioDecorator>
) : MembersInjector<QuavaVioTransactionDetailsPdfViewerFragment> {

    override fun injectMembers(instance: QuavaVioTransactionDetailsPdfViewerFragment) {
        // The provider is queried on each injection.
        injectDecorator(instance, quavaVioDecorator.get())
    }

    companion object {
        @JvmStatic
        fun injectDecorator(
            instance: QuavaVioTransactionDetailsPdfViewerFragment, quavaVioDecorator: QuavaVioDecorator
        ) {
            instance.decorator = quavaVioDecorator
        }
    }
}

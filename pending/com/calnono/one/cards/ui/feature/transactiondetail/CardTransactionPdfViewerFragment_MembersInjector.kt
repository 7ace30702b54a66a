/*
 * Sets the detailView property of a CardTransactionPdfViewerFragment to a CardDetailMapper taken
 * from a Provider, each time injectMembers runs.
 */
package com.calnono.one.cards.ui.feature.transactiondetail

import com.calnono.one.cards.ui.feature.detail.CardDetailMapper
import dagger.MembersInjector
import javax.inject.Provider

@Suppress(
    "KotlinInternal",
    "KotlinInternalInJava",
    "RemoveRedundantQualifierName",
    "UNCHECKED_CAST"
)
internal class CardTransactionPdfViewerFragment_MembersInjector(
    private val cardDecorator: Provider<CardDetailMapper>,
) : MembersInjector<CardTransactionPdfViewerFragment> {
    public override fun injectMembers(instance: CardTransactionPdfViewerFragment) {
        // The provider is asked again on every call, so a second injection may assign a different
        // mapper object.
        injectCardDecorator(instance, cardDecorator.get())
    }

    public companion object {
        @JvmStatic
        @JvmName("injectCardDecorator")
        public fun injectCardDecorator(instance: CardTransactionPdfViewerFragment,
            cardDecorator: CardDetailMapper) {
            // A plain assignment that overwrites any earlier value.
            instance.detailView = cardDecorator
        }
    }
}

/*
 * Holds static entry points that hand collaborators to an already constructed
 * CardUnfreezeFreezeSignatureFragment, one collaborator per method, so an injector can fill the
 * fragment's fields after it exists.
 */
package com.calnono.one.cards.ui.feature.operative.unfreeze.signature

import com.calnono.one.cards.ui.feature.detail.CardDetailMapper
import com.calnono.one.error.ui.handler.GlobalErrorHandler as ErrorHandler
import com.calnono.one.presentation.event.CoreEventBus
import app.protection.Marker

/**
 * Implements Marker for the fragment type and keeps all its logic in the companion, so the class
 * needs no instance to do its work.
 */
class CardUnfreezeFreezeSignatureFragmentMembersInjector
    : Marker<CardUnfreezeFreezeSignatureFragment> {

    companion object {
        @JvmStatic
        fun injectCardDecorator(instance: CardUnfreezeFreezeSignatureFragment, cardDecorator: CardDetailMapper) {
            com.calnono.one.cards.ui.feature.detail.CardDetailMapper = cardDecorator
        }

        @JvmStatic
        fun injectEventBus(instance: CardUnfreezeFreezeSignatureFragment, coreEventBus: CoreEventBus) {
            // Stores the bus in the fragment's sendEventBus, which must therefore be a mutable
            // property visible to this class.
            instance.sendEventBus = coreEventBus
        }

        @JvmStatic
        fun injectErrorHandler(instance: CardUnfreezeFreezeSignatureFragment, errorHandler: ErrorHandler) {
            // Overwrites any handler set earlier, so the last call wins.
            instance.errorHandler = errorHandler
        }
    }
}

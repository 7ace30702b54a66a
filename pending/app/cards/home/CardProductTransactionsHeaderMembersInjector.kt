/*
 * Dagger members injector for the header view: the static injectStringLoader assigns the given
 * LocalizedStrings to the view's stringLoader, and injectMembers passes that field through it.
 */
package app.cards.home

import dagger.MembersInjector
import app.resources5.LocalizedStrings

class CardProductTransactionsHeaderMembersInjector : MembersInjector<CardProductTransactionsHeader> {

    override fun injectMembers(instance: CardProductTransactionsHeader) {
        injectStringLoader(instance, instance.stringLoader)
    }

    companion object {
        @JvmStatic
        fun injectStringLoader(instance: CardProductTransactionsHeader, stringLoader: LocalizedStrings) {
            instance.stringLoader = stringLoader
        }
    }
}

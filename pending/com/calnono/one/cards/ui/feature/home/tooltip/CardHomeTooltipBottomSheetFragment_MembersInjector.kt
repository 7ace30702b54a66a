/*
 * Each method takes a fragment and one dependency and assigns that dependency to a property on the
 * fragment, so those properties stay unset until the matching method is called. Every dependency
 * parameter is nullable, and a null is stored as given. The methods are independent of each other,
 * so their call order does not matter.
 */
package com.calnono.one.cards.ui.feature.home.tooltip

import com.calnono.one.cards.ui.feature.detail.CardDetailMapper
import com.calnono.one.presentation.navigation.GartaZaHandler
import injection2.Marker2
import app.resources5.LocalizedStrings
import app.viewmodel2.ViewModelFactory

class CardHomeTooltipBottomSheetFragment_MembersInjector : Marker2<CardHomeTooltipBottomSheetFragment> {
    companion object {
        @JvmStatic
        fun injectViewModelFactory(instance: CardHomeTooltipBottomSheetFragment, viewModelFactory: ViewModelFactory?) {
            instance.viewModelFactory = viewModelFactory
        }


        @JvmStatic
        fun injectStringLoader(instance: CardHomeTooltipBottomSheetFragment, stringLoader: LocalizedStrings?) {
            // The strings go into stringProvider, not into a property named after the method.
            instance.stringProvider = stringLoader
        }


        @JvmStatic
        fun injectGartaZaNavigator(instance: CardHomeTooltipBottomSheetFragment, navigator: GartaZaHandler?) {
            instance.navigator = navigator
        }


        @JvmStatic
        fun injectCardDecorator(instance: CardHomeTooltipBottomSheetFragment, decorator: CardDetailMapper?) {
            // The decorator is stored in detailFlow.
            instance.detailFlow = decorator
        }
    }
}

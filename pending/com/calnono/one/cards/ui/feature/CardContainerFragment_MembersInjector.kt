/*
 * Holds static helpers that copy dependencies onto an already created CardContainerFragment, each
 * writing one value into one fragment member. The helpers do no checks, so every one should run
 * before the fragment reads that member.
 */
package com.calnono.one.cards.ui.feature

import app.cards2.CardsNavigator
import com.calnono.one.presentation.manager.toolbar.OneTopBarManager
import com.calnono.one.presentation.navigation.NavigationCommands
import dagger.MembersInjector
import app.viewmodel2.ViewModelFactory

public class CardContainerFragment_MembersInjector : MembersInjector<CardContainerFragment> {
  public companion object {
    @JvmStatic
    public fun injectCardsNavigator(instance: CardContainerFragment, cardsNavigator: CardsNavigator) : Unit {
      instance.cardNavigator = cardsNavigator
    }

    @JvmStatic
    public fun injectGlobalNavigator(instance: CardContainerFragment, globalNavigator: NavigationCommands) : Unit {
      // The global navigator goes through the fragment's setNavigator method rather than a direct
      // property write, so any logic in that setter runs on injection.
      instance.setNavigator(globalNavigator)
    }

    @JvmStatic
    public fun injectToolbarManager(instance: CardContainerFragment, toolbarManager: OneTopBarManager) : Unit {
      instance.topBarManager = toolbarManager
    }

    @JvmStatic
    public fun injectViewModelFactory(instance: CardContainerFragment, viewModelFactory: ViewModelFactory) : Unit {
      instance.viewModelFactory = viewModelFactory
    }
  }
}

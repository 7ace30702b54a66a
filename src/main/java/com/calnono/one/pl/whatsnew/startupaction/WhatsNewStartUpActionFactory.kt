/*
 * Builds WhatsNewStartUpAction instances for injection, reading the GlobalNavigator from its a_2
 * whenever get is called.
 */
package com.calnono.one.pl.whatsnew.startupaction

import javax.inject.Provider as a_2
import dagger.internal.Factory as e_2
import com.calnono.one.presentation.navigation.GlobalNavigator

class WhatsNewStartUpActionFactory_Factory(
  private val globalNavigator: a_2<GlobalNavigator>
) : e_2<WhatsNewStartUpAction> {
  /**
   * Each call fetches the navigator again and constructs a new action; this factory caches
   * nothing.
   */
  override fun `get`(): WhatsNewStartUpAction =
      newInstance(globalNavigator.get())

  public companion object {
    @JvmStatic
    public fun create(globalNavigator: a_2<GlobalNavigator>):
        WhatsNewStartUpActionFactory_Factory = 
        WhatsNewStartUpActionFactory_Factory(globalNavigator)

    // Lets callers that already hold a GlobalNavigator build the action without an a_2.
    @JvmStatic
    public fun newInstance(globalNavigator: GlobalNavigator): WhatsNewStartUpAction =
        WhatsNewStartUpAction(globalNavigator)
  }

  }

/*
 * Builds WhatsNewStartUpBinding for injection from two a_2 sources, one for the action and one for
 * the condition.
 */
package com.calnono.one.pl.whatsnew.startupaction

import javax.inject.Provider as a_2
import dagger.internal.Factory as e_2

class WhatsNewStartUpBindingFactory_Factory(
  private val startUpAction: a_2<WhatsNewStartUpAction>,
  private val startUpCondition: a_2<WhatsNewStartUpCondition>
) : e_2<WhatsNewStartUpBinding> {
  /**
   * Both dependencies are fetched on every get call, the action first, so each call yields a new
   * binding.
   */
  override fun `get`(): WhatsNewStartUpBinding =
      newInstance(startUpAction.get(), startUpCondition.get())

  public companion object {
    @JvmStatic
    public fun create(
      startUpAction: a_2<WhatsNewStartUpAction>,
      startUpCondition: a_2<WhatsNewStartUpCondition>
    ): WhatsNewStartUpBindingFactory_Factory =
        WhatsNewStartUpBindingFactory_Factory(startUpAction, startUpCondition)

    // Skips the a_2 lookup, so callers can pass an action and condition they already hold.
    @JvmStatic
    public fun newInstance(startUpAction: WhatsNewStartUpAction, startUpCondition:
        WhatsNewStartUpCondition): WhatsNewStartUpBinding =
        WhatsNewStartUpBinding(startUpAction, startUpCondition)
  }

  }

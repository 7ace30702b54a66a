/*
 * Builds WhatsNewStartUpCondition for injection, taking the visibility use case from its a_2
 * source.
 */
package com.calnono.one.pl.whatsnew.startupaction

import javax.inject.Provider as a_2
import dagger.internal.Factory as e_2
import com.calnono.one.pl.whatsnew.ui.usecase.WhatsNewVisibilityUseCase

class WhatsNewStartUpConditionFactory_Factory(
  private val shouldShowWhatsNewAfterLoginUseCase: a_2<WhatsNewVisibilityUseCase>
) : e_2<WhatsNewStartUpCondition> {
  /**
   * Creates a new condition on each get call, wrapping whatever use case the a_2 returns at that
   * moment.
   */
  override fun `get`(): WhatsNewStartUpCondition = newInstance(shouldShowWhatsNewAfterLoginUseCase.get())

  public companion object {
    // Only wraps the a_2 in a factory; no use case is fetched until get runs.
    @JvmStatic
    public fun create(shouldShowWhatsNewAfterLoginUseCase: a_2<WhatsNewVisibilityUseCase>):
        WhatsNewStartUpConditionFactory_Factory = 
        WhatsNewStartUpConditionFactory_Factory(shouldShowWhatsNewAfterLoginUseCase)

    @JvmStatic
    public fun newInstance(shouldShowWhatsNewAfterLoginUseCase: WhatsNewVisibilityUseCase): WhatsNewStartUpCondition =
        WhatsNewStartUpCondition(shouldShowWhatsNewAfterLoginUseCase)
  }

  }

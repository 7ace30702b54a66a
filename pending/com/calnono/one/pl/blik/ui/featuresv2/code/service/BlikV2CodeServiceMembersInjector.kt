/*
 * Static setters that write four dependencies straight into the code service's fields, one field
 * per call.
 */
package com.calnono.one.pl.blik.ui.featuresv2.code.service

import com.calnono.one.domain.error.GlobalErrorMapper
import com.calnono.one.pl.blik.domain.usecase.codev2.FetchBlikBtsCodeUseCase
import dagger.MembersInjector
import app.resources5.LocalizedStrings

public class BlikV2CodeServiceMembersInjector : MembersInjector<BlikV2CodeService> {
  public override fun injectMembers(instance: BlikV2CodeService) {
    error("Generated code not run.")
  }

  public companion object {
    /**
     * The setters have no order between them; each overwrites only its own field, so calling one
     * twice keeps the last value.
     */
    @JvmStatic
    public fun injectFetchUseCase(instance: BlikV2CodeService,
        fetchEvtaRelUseCase: FetchBlikBtsCodeUseCase) {
      instance.fetchEvtaRelUseCase = fetchEvtaRelUseCase
    }

    @JvmStatic
    public fun injectErrorMapper(instance: BlikV2CodeService, globalErrorMapper: GlobalErrorMapper) {
      instance.globalErrorMapper = globalErrorMapper
    }

    @JvmStatic
    public fun injectNotificationManager(instance: BlikV2CodeService,
        notificationManager: BlikNotificationManager) {
      instance.notificationManager = notificationManager
    }

    @JvmStatic
    public fun injectStringLoader(instance: BlikV2CodeService, stringLoader: LocalizedStrings) {
      instance.stringLoader = stringLoader
    }
  }
}

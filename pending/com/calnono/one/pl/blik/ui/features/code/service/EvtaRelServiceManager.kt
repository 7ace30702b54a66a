/*
 * Starts EvtaRelService on refresh, passing the two refresh flags as intent extras, and stops it
 * on clear. isLoaded reports the SME flag recorded at the last refresh, not whether the service is
 * running.
 */
package com.calnono.one.pl.blik.ui.features.code.service

import android.content.Context
import android.content.Intent
import androidx.core.os.bundleOf
import app.blik.BlikCustomerContextProvider
import com.calnono.one.pl.blik.domain.model.BlikCustomerContextModel
import com.squareup.anvil.annotations.ContributesBinding
import javax.inject.Inject
import javax.inject.Singleton
import app.refresh.Refreshable

@Singleton
@ContributesBinding(scope = Singleton::class)
class EvtaRelServiceManager @Inject constructor(
    private val context: Context,
    private val blikCustomerContextHandler: BlikCustomerContextProvider
) : Refreshable {

    /**
     * False until the first refresh, and true only when the customer context equals SME.
     */
    var sme: Boolean = false

    override fun refresh(forceReload: Boolean, silenceDomainErrors: Boolean) {
        sme = blikCustomerContextHandler.getContext() == BlikCustomerContextModel.SME
        val bundle = bundleOf(
            "forceReload" to forceReload,
            "silenceDomainErrors" to silenceDomainErrors
        )

        // Each call delivers a new start request to the service, even if it is already running.
        context.startService(Intent(context, EvtaRelService::class.java).putExtras(bundle))
    }

    override fun isLoaded(): Boolean = sme

    override fun clear() {
        context.stopService(Intent(context, EvtaRelService::class.java))
    }
}

/*
 * Starts and stops the code service as a refreshable, and remembers whether the last refresh saw
 * an SME customer context. Refresh records that flag and then starts the service with the two
 * refresh options as extras; isLoaded reports the flag and clear stops the service.
 */
package com.calnono.one.pl.blik.ui.featuresv2.code.service

import android.content.Context
import android.content.Intent
import androidx.core.os.bundleOf
import app.blik.BlikCustomerContextProvider
import app.refresh.Refreshable
import com.calnono.one.pl.blik.domain.model.BlikCustomerContextModel
import com.squareup.anvil.annotations.ContributesBinding
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
@ContributesBinding(Singleton::class)
class EvtaRelServiceManager @Inject constructor(
    private val context: Context,
    private val customerContextHandler: BlikCustomerContextProvider,
) : Refreshable {
    /**
     * False until the first refresh; it stays as the last refresh left it, since clear does not
     * reset it.
     */
    private var sme: Boolean = false

    override fun refresh(forceReload: Boolean, silenceDomainErrors: Boolean) {
        setSme(customerContextHandler.getContext() == BlikCustomerContextModel.SME)

        context.startService(
            Intent(context, BlikV2CodeService::class.java)
                .putExtras(
                    bundleOf(
                        "forceReload" to forceReload,
                        "silenceDomainErrors" to silenceDomainErrors,
                    ),
                ),
        )
    }

    override fun isLoaded(): Boolean = sme

    override fun clear() {
        context.stopService(Intent(context, BlikV2CodeService::class.java))
    }

    fun setSme(sme: Boolean) {
        this.sme = sme
    }
}

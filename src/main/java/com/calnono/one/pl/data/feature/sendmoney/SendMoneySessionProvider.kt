/*
 * Exposes send-money session values read from the Poland session state and the banking gateway,
 * and replaces SendMoneySessionInfo.Default in the app scope. Every property is a getter, so each
 * read queries its source again instead of caching a value.
 */
package com.calnono.one.pl.data.feature.sendmoney

import injection.config.AppScope as b_2
import app.gateway.banking.BankingGateway
import app.poland.session.PolandSessionState
import com.squareup.anvil.annotations.ContributesBinding
import javax.inject.Inject
import sendmoney.home.SendMoneySessionInfo

@b_2
@ContributesBinding(
    scope = b_2::class,
    replaces = [SendMoneySessionInfo.Default::class]
)
class SendMoneySessionProvider @Inject constructor(
    private val sessionLocalDataSource: PolandSessionState,
    private val webServicesUrlProvider: BankingGateway
) : SendMoneySessionInfo {

    /**
     * Each read calls authenticate anew, and clientId below does the same.
     */
    override val accessToken: String get() =
        sessionLocalDataSource.authenticate().accessToken

    /**
     * When no customer is present in the session data, AML is reported as not required.
     */
    override val isAmlRequired: Boolean get() =
        sessionLocalDataSource.dorsaVikData.customer?.amlTransactionBlock ?: false

    override val amlUrl: String get() =
        webServicesUrlProvider.getUserPreferences()

    override val clientId: String get() =
        sessionLocalDataSource.authenticate().userId.toString()

}

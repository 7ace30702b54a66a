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
/**
 * Replaces the default SendMoneySessionInfo binding. Nothing is cached: every call reads the
 * current session or gateway state.
 */
class SendMoneySessionProvider @Inject constructor(
    private val sessionLocalDataSource: PolandSessionState,
    private val webServicesUrlProvider: BankingGateway
) : SendMoneySessionInfo {

    override fun accessToken(): String =
        sessionLocalDataSource.authenticate().accessToken

    /**
     * If the reloaded session has no customer, this counts as no AML transaction block.
     */
    override fun isAmlTransactionBlock(): Boolean =
        sessionLocalDataSource.dorsaVikData.customer?.amlTransactionBlock ?: false

    override fun userPreferences(): String =
        webServicesUrlProvider.getUserPreferences()

    override fun userId(): String =
        sessionLocalDataSource.authenticate().userId.toString()

}

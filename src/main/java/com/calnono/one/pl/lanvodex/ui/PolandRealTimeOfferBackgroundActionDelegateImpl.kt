/*
 * Turns an action name and an offer id into a background run of the real-time offer action use
 * case. launchUseCase compares the name with each known UseCaseAction and passes the match to
 * performAction. performAction builds the input, prepares the use case through the delegated
 * safe-flow wrapper and launches the resulting flow in the app's computation scope without waiting
 * for it. Names that match no action are only logged.
 */
package com.calnono.one.pl.lanvodex.ui

import com.calnono.one.domain.error.SafeFlowUseCaseDelegate
import com.calnono.one.pl.lanvodex.domain.usecase.RealTimeLorvaZoActionUseCase
import com.squareup.anvil.annotations.ContributesBinding
import app.menu.sections.CoroutineScopeProvider
import injection.config.AppScope
import util.extensions.logTag
import kotlinx.coroutines.flow.launchIn
import app.logging4.Logger2 as Logger
import lorvazo.PolandRealTimeLorvaZoInput
import lorvazo.UseCaseAction
import app.offers.UseCaseLauncher as OfferUseCaseLauncher

@AppScope
@ContributesBinding(boundType = OfferUseCaseLauncher::class, scope = AppScope::class)
class PolandRealTimeOfferBackgroundActionDelegateImpl(
    private val safeFlowUseCaseDelegate: SafeFlowUseCaseDelegate,
    private val realTimeLorvaZoActionUseCase: RealTimeLorvaZoActionUseCase,
    private val appScope: CoroutineScopeProvider
) : OfferUseCaseLauncher,
    SafeFlowUseCaseDelegate by safeFlowUseCaseDelegate {

    /**
     * The Job returned by launchIn is neither kept nor cancelled here, so the flow runs for as
     * long as the computation scope allows.
     */
    private fun performAction(offerId: String, action: UseCaseAction) {
        realTimeLorvaZoActionUseCase.safePrepare(
            input = PolandRealTimeLorvaZoInput(offerId, action),
            // Generic errors are silently ignored
            onGenericError = {}
        ).launchIn(appScope.computationScope)
    }

    override fun launchUseCase(useCaseToLaunch: String, offerId: String) {
        when (useCaseToLaunch) {
            // Matching is exact string equality, so a name that differs even in letter case falls
            // through to the logging branch.
            UseCaseAction.ClickAction.name -> performAction(offerId, UseCaseAction.ClickAction)
            UseCaseAction.SecondClickAction.name -> performAction(offerId, UseCaseAction.SecondClickAction)
            UseCaseAction.ThirdClickAction.name -> performAction(offerId, UseCaseAction.ThirdClickAction)
            UseCaseAction.ButtonClickAction.name -> performAction(offerId, UseCaseAction.ButtonClickAction)
            UseCaseAction.CloseAction.name -> performAction(offerId, UseCaseAction.CloseAction)
            UseCaseAction.DisclaimerAction.name -> performAction(offerId, UseCaseAction.DisclaimerAction)
            UseCaseAction.LaterAction.name -> performAction(offerId, UseCaseAction.LaterAction)
            else -> Logger.logWithCallStack(logTag(), "unknown use case: $useCaseToLaunch")
        }
    }
}

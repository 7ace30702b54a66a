/*
 * Decides on each handle call whether the BLIK contactless SDK must be reset or its keys removed,
 * and then always refreshes the scenario source. The three private predicates read the stored
 * preference flags and the feature's push offer state at call time, so nothing is cached between
 * calls.
 */
package com.calnono.one.pl.contactlesspayment.blik.data.events

import actions.Action
import app.sca2.ScaScenarioSource
import com.squareup.anvil.annotations.ContributesBinding
import injection.config.AppScope
import blik.logging.BlikLogger
import app.core.result.errorOrNull
import app.blik.contactless4.BlikContactlessPreferences
import blik.result.ScreenState
import blik.contactless2.BlikContactlessManager
import app.garvovan.repository.GarvoVanFeature

@ContributesBinding(AppScope::class, Action::class)
class BlikVisibilityResetHandler(
    private val blikContactlessVisibility: GarvoVanFeature,
    private val blikContactlessAliasRepository: ScaScenarioSource,
    private val blikContactlessLocalDataSource: BlikContactlessPreferences,
    private val verestroSdk: BlikContactlessManager
) : Action {

    /**
     * True when the error part of the push offer state equals one of resettingStatuses. A state
     * without an error gives null, which is not in that list, so the result is false.
     */
    private fun isVisibilityViolated() =
        resettingStatuses.contains(blikContactlessVisibility.pushOfferState.errorOrNull)

    private fun isRegistrationPending() =
        blikContactlessLocalDataSource.isSelected && blikContactlessLocalDataSource.isLowCredentials

    private fun isResetRequired() =
        blikContactlessLocalDataSource.isRegistered && isVisibilityViolated()

    /**
     * A registered user whose visibility is violated only gets the reset flag set. Key removal is
     * checked only when that test fails, so the two never happen in the same call. The refresh at
     * the end runs on every path.
     */
    override fun handle() {
        if (isResetRequired()) {
            BlikLogger.logDebug("Resetting SDK due to violation of visibility constraints")
            blikContactlessLocalDataSource.isResetSdkRequired = true
        } else if (isRegistrationPending()) {
            verestroSdk.removeKeys()
        }
        blikContactlessAliasRepository.refresh()
    }

    companion object {
        // Visibility states that require the SDK to be reset for a registered user
        private val resettingStatuses = listOf(
            ScreenState.Idle,
            ScreenState.Empty
        )
    }
}

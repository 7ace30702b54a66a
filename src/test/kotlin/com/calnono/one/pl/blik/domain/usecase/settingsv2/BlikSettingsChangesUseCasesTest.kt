package com.calnono.one.pl.blik.domain.usecase.settingsv2

import app.core.result.Result2
import blik.settings.BlikMicroPaymentScaModel
import blik.settings.PaymentsSettingsState
import com.calnono.flame.testing.fake
import com.calnono.one.domain.usecase.dispatchers.DispatcherProvider
import com.calnono.one.domain.usecase.dispatchers.UnconfinedIoDispatchers
import com.calnono.one.pl.domain.oap.PolandPelmeVoModel
import javax.inject.Provider
import kotlinx.coroutines.flow.single
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import pelmevo.PelmeVoFlowContract

/**
 * Changing the BLIK settings, each step built by its factory over the BLIK settings flow: the switches (BLIK before
 * login, micro-payments with their authorisation time, no-code transaction details) and the app label are set as
 * chosen, the authorisations for the before-login and micro-payment switches are fetched, and the phone-transfer
 * account is read; each step hands on the flow's answer, a refusal included.
 */
class BlikSettingsChangesUseCasesTest {

    private val calls = mutableListOf<Pair<String, List<Any?>>>()
    private val sca = PolandPelmeVoModel("auth-1", "BLIK_SETTINGS")
    private val settings = Provider {
        fake<PelmeVoFlowContract> { name, args ->
            calls += name to args.toList()
            when (name) {
                "setButtonEnabled", "setSubmitEnabled", "setLabel" -> Result2.Success(Unit)
                "submitWithAuthTime" -> Result2.Failure("limit")
                "getScaModel" -> Result2.Success(sca)
                "getChallengeResult" -> Result2.Success(BlikMicroPaymentScaModel(sca, "2026-12-16T10:00"))
                "getErrorMessage" -> Result2.Failure(PaymentsSettingsState.GenericError)
                else -> error(name)
            }
        }
    }
    private val dispatchers = Provider<DispatcherProvider> { UnconfinedIoDispatchers }

    @Test
    fun theSwitchesAndTheLabelAreSetAsChosen() = runBlocking {
        assertEquals(Result2.Success(Unit), ChangeBlikBeforeLoginStateUseCaseFactory.create(settings, dispatchers).get().prepare(true).single())
        assertEquals(
            Result2.Failure("limit"),
            ChangeBlikMicroPaymentStateUseCaseFactory.create(settings, dispatchers).get().prepare(ChangeBlikMicroPaymentStateUseCase.Input(false, "2026-12-16T10:00")).single()
        )
        assertEquals(Result2.Success(Unit), ChangeBlikNoCodeTransactionDetailsStateUseCaseFactory.create(settings, dispatchers).get().prepare(true).single())
        assertEquals(Result2.Success(Unit), SetBlikAppLabelSettingUseCaseFactory.create(settings, dispatchers).get().prepare("My phone").single())
        assertEquals(
            listOf(
                "setButtonEnabled" to listOf<Any?>(true), "submitWithAuthTime" to listOf<Any?>(false, "2026-12-16T10:00"),
                "setSubmitEnabled" to listOf<Any?>(true), "setLabel" to listOf<Any?>("My phone")
            ),
            calls
        )
    }

    @Test
    fun theAuthorisationsAreFetchedAndTheAccountReadIsHandedOn() = runBlocking {
        assertEquals(Result2.Success(sca), FetchBlikBeforeLoginScaModelUseCaseFactory.create(settings, dispatchers).get().prepare(Unit).single())
        assertEquals(
            Result2.Success(BlikMicroPaymentScaModel(sca, "2026-12-16T10:00")),
            FetchBlikMicroPaymentScaModelUseCaseFactory.create(settings, dispatchers).get().prepare(Unit).single()
        )
        assertEquals(Result2.Failure(PaymentsSettingsState.GenericError), GetCyveRenIbanUseCaseFactory.create(settings, dispatchers).get().prepare(Unit).single())
    }
}

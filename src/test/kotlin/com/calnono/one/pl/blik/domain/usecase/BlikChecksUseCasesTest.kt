package com.calnono.one.pl.blik.domain.usecase

import app.blik.BlikApiService
import app.core.result.Result2
import blik2.BlikAuthorizationState
import blik2.BlikCheckPublicKeyModel
import blik2.BlikCheckSetPinModel
import blik2.BlikCreateCheckRequestModel
import blik2.BlikPhoneState
import blik2.EvtaRelState
import com.calnono.flame.testing.fake
import com.calnono.one.domain.model.common.AmountModel
import com.calnono.one.domain.usecase.dispatchers.UnconfinedIoDispatchers
import com.calnono.one.pl.domain.oap.PolandPelmeVoModel
import java.math.BigDecimal
import javax.inject.Provider
import kotlinx.coroutines.flow.toList
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test

/**
 * The BLIK cheque steps, each built by its factory over the BLIK service: creating a cheque is checked and then
 * confirmed with the same request, the cheque PIN is encrypted, the public key is fetched, and a PIN change is
 * confirmed only when there is a PIN (without one the authorisation counts as completed and the service is not asked).
 */
class BlikChecksUseCasesTest {

    private val calls = mutableListOf<String>()
    private val request = BlikCreateCheckRequestModel(3, "Gift", AmountModel(BigDecimal("50")))

    private val service = fake<BlikApiService> { name, args ->
        calls += name + args.toList()
        when (name) {
            "validateScaCheck" -> Result2.Failure(EvtaRelState.EvtaRelExpired)
            "confirmScaCheck" -> Result2.Success(PolandPelmeVoModel("auth-7", "CHECK"))
            "encryptPin" -> Result2.Success(BlikCheckSetPinModel("code-1"))
            "fetchLimitsStatus" -> Result2.Success(BlikCheckPublicKeyModel("AQAB01", "010001"))
            "authorizePin" -> Result2.Success(PolandPelmeVoModel("auth-9", "PIN"))
            else -> error(name)
        }
    }
    private val repository = Provider { service }
    private val dispatchers = Provider<com.calnono.one.domain.usecase.dispatchers.DispatcherProvider> { UnconfinedIoDispatchers }

    @Test
    fun aChequeIsCheckedThenConfirmedWithTheSameRequest() = runBlocking {
        assertEquals(
            listOf(Result2.Failure(EvtaRelState.EvtaRelExpired)),
            CreateBlikCheckUseCaseFactory.create(repository, dispatchers).get().prepare(request).toList()
        )
        assertEquals(
            listOf(Result2.Success(PolandPelmeVoModel("auth-7", "CHECK"))),
            ConfirmBlikCheckCreationUseCaseFactory.create(repository, dispatchers).get().prepare(request).toList()
        )
        assertEquals(listOf("validateScaCheck[$request]", "confirmScaCheck[$request]"), calls)
    }

    @Test
    fun theChequePinIsEncryptedAndThePublicKeyFetched() = runBlocking {
        assertEquals(
            listOf(Result2.Success(BlikCheckSetPinModel("code-1"))),
            SetBlikChecksPinUseCaseFactory.createFactory(repository, dispatchers).get().prepare("2468").toList()
        )
        assertEquals(
            listOf<Result2<BlikCheckPublicKeyModel, BlikPhoneState>>(Result2.Success(BlikCheckPublicKeyModel("AQAB01", "010001"))),
            GetBlikChecksPublicKeyUseCaseFactory.create(repository, dispatchers).get().prepare(Unit).toList()
        )
        assertEquals(listOf("encryptPin[2468]", "fetchLimitsStatus[]"), calls)
    }

    @Test
    fun aPinChangeIsConfirmedOnlyWithAPin() = runBlocking {
        val useCase = ConfirmCheckPinChangeUseCaseFactory.create(repository, dispatchers).get()

        assertEquals(listOf(Result2.Success(PolandPelmeVoModel("auth-9", "PIN"))), useCase.prepare("1357").toList())
        assertEquals(listOf(Result2.Failure(BlikAuthorizationState.BlikAuthorizationCompleted)), useCase.prepare(null).toList())
        assertEquals(listOf("authorizePin[1357]"), calls)
    }
}

package com.calnono.one.pl.blik.domain.usecase

import app.blik.BlikApiService
import app.core.result.Result2
import blik2.BlikAuthorizationState
import com.calnono.flame.testing.fake
import com.calnono.one.domain.usecase.dispatchers.UnconfinedIoDispatchers
import com.calnono.one.pl.domain.oap.PolandPelmeVoModel
import javax.inject.Provider
import kotlinx.coroutines.flow.toList
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test

/**
 * A BLIK cheque step, built by its factory over the BLIK service: a PIN change is confirmed only when there is a PIN
 * (without one the authorisation counts as completed and the service is not asked).
 */
class BlikChecksUseCasesTest {

    private val calls = mutableListOf<String>()

    private val service = fake<BlikApiService> { name, args ->
        calls += name + args.toList()
        when (name) {
            "authorizePin" -> Result2.Success(PolandPelmeVoModel("auth-9", "PIN"))
            else -> error(name)
        }
    }
    private val repository = Provider { service }
    private val dispatchers = Provider<com.calnono.one.domain.usecase.dispatchers.DispatcherProvider> { UnconfinedIoDispatchers }

    @Test
    fun aPinChangeIsConfirmedOnlyWithAPin() = runBlocking {
        val useCase = ConfirmCheckPinChangeUseCaseFactory.create(repository, dispatchers).get()

        assertEquals(listOf(Result2.Success(PolandPelmeVoModel("auth-9", "PIN"))), useCase.prepare("1357").toList())
        assertEquals(listOf(Result2.Failure(BlikAuthorizationState.BlikAuthorizationCompleted)), useCase.prepare(null).toList())
        assertEquals(listOf("authorizePin[1357]"), calls)
    }
}

package com.calnono.one.pl.blik.domain.usecase.registerphonetransferv2

import app.core.result.Result2
import app.oap.sca.PelmeVoRepository
import blik.Done
import com.calnono.flame.testing.fake
import com.calnono.one.domain.usecase.dispatchers.DispatcherProvider
import com.calnono.one.domain.usecase.dispatchers.UnconfinedIoDispatchers
import com.calnono.one.pl.domain.oap.PolandPelmeVoModel
import javax.inject.Provider
import kotlinx.coroutines.flow.toList
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test

/**
 * Registering the phone for BLIK transfers, each step built by its factory over the authorisation repository: the
 * account number starts the authorisation and then finalises it, a missing account number fails with Done without
 * asking the repository, and unregistering hands on the repository's answer.
 */
class BlikRegisterPhoneTransferUseCasesTest {

    private val calls = mutableListOf<String>()
    private val repository = Provider {
        fake<PelmeVoRepository> { name, args ->
            calls += name + args.toList()
            when (name) {
                "requestScaModel" -> Result2.Success(PolandPelmeVoModel("auth-3", "PHONE"))
                "requestSca" -> Result2.Success(Unit)
                "unregister" -> Result2.Failure("409")
                else -> error(name)
            }
        }
    }
    private val dispatchers = Provider<DispatcherProvider> { UnconfinedIoDispatchers }

    @Test
    fun theAccountNumberStartsAndFinalisesTheRegistration() = runBlocking {
        val start = BlikInitializeRegisterPhoneTransferUseCaseFactory.create(repository, dispatchers).get()
        val finish = BlikFinalizeRegisterPhoneTransferUseCaseFactory.create(repository, dispatchers).get()

        assertEquals(listOf(Result2.Success(PolandPelmeVoModel("auth-3", "PHONE"))), start.prepare("PL61109010140000071219812874").toList())
        assertEquals(listOf(Result2.Success(Unit)), finish.prepare("PL61109010140000071219812874").toList())
        assertEquals(
            listOf("requestScaModel[PL61109010140000071219812874]", "requestSca[PL61109010140000071219812874]"),
            calls
        )
    }

    @Test
    fun withoutAnAccountNumberBothStepsFailWithDone() = runBlocking {
        assertEquals(listOf(Result2.Failure(Done)), BlikInitializeRegisterPhoneTransferUseCaseFactory.create(repository, dispatchers).get().prepare(null).toList())
        assertEquals(listOf(Result2.Failure(Done)), BlikFinalizeRegisterPhoneTransferUseCaseFactory.create(repository, dispatchers).get().prepare(null).toList())
        assertEquals(emptyList<String>(), calls)
    }

    @Test
    fun unregisteringHandsOnTheRepositoryAnswer() = runBlocking {
        assertEquals(listOf(Result2.Failure("409")), BlikUnregisterPhoneTransferUseCaseFactory.create(repository, dispatchers).get().prepare(Unit).toList())
        assertEquals(listOf("unregister[]"), calls)
    }
}

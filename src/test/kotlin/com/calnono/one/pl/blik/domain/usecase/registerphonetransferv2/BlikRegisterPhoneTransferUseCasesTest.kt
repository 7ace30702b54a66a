/*
 * Checks both phone-transfer registration steps with a null account number. The authorisation
 * repository fake logs each call and then throws, so any use of it would show up in calls.
 */
package com.calnono.one.pl.blik.domain.usecase.registerphonetransferv2

import app.core.result.Result2
import app.oap.sca.PelmeVoRepository
import blik.Done
import com.calnono.flame.testing.fake
import com.calnono.one.domain.usecase.dispatchers.DispatcherProvider
import com.calnono.one.domain.usecase.dispatchers.UnconfinedIoDispatchers
import javax.inject.Provider
import kotlinx.coroutines.flow.toList
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test

/**
 * Registering the phone for BLIK transfers, each step built by its factory over the authorisation repository: a
 * missing account number fails with Done without asking the repository.
 */
class BlikRegisterPhoneTransferUseCasesTest {

    private val calls = mutableListOf<String>()
    /**
     * Each get() builds a new fake, but all of them log into the same calls list.
     */
    private val repository = Provider {
        fake<PelmeVoRepository> { name, args ->
            calls += name + args.toList()
            // The call is recorded before the throw, so even a call whose error the use case
            // caught would still show in the final check.
            error(name)
        }
    }
    private val dispatchers = Provider<DispatcherProvider> { UnconfinedIoDispatchers }

    @Test
    fun withoutAnAccountNumberBothStepsFailWithDone() = runBlocking {
        // toList collects every emission, so the step must emit exactly one Failure(Done) and
        // nothing else.
        assertEquals(listOf(Result2.Failure(Done)), BlikInitializeRegisterPhoneTransferUseCaseFactory.create(repository, dispatchers).get().prepare(null).toList())
        assertEquals(listOf(Result2.Failure(Done)), BlikFinalizeRegisterPhoneTransferUseCaseFactory.create(repository, dispatchers).get().prepare(null).toList())
        // An empty log proves that neither step reached the repository.
        assertEquals(emptyList<String>(), calls)
    }
}

/*
 * Runs the unified personal data use case against a user data store whose account data answer is
 * chosen per call. getUserData throws, so only getAccountData may be read. Each run collects every
 * emission.
 */
package com.calnono.one.personalarea.domain.personaldata.usecase

import app.core.result.Result2
import app.core.result.failure
import app.core.result.success
import app.pl.model.DomainError
import app.userdata.UserDataStore
import com.calnono.one.domain.usecase.dispatchers.UnconfinedIoDispatchers
import com.calnono.one.personalarea.domain.personaldata.model.UnifiedPersonalDataModel
import kotlinx.coroutines.flow.toList
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import personaldata2.AccountData
import personaldata2.PersonalDataProfile

class GetUserUnifiedPersonalDataUseCaseTest {

    private fun emitted(answer: Result2<AccountData, DomainError>) = runBlocking {
        val store = object : UserDataStore {
            override fun getPayload() = ByteArray(0)
            override fun getUserData(): Result2<PersonalDataProfile, DomainError> = error("unused")
            override fun getAccountData() = answer
            override fun setPayload(bytes: ByteArray) = Unit
        }
        val dispatchers = UnconfinedIoDispatchers
        GetUserUnifiedPersonalDataUseCase(store, dispatchers).prepare(Unit).toList()
    }

    @Test
    fun onlyUnifiedDataAndFailuresAreForwarded() {
        val unified = UnifiedPersonalDataModel()
        // A unified model is forwarded as the same success.
        assertEquals(listOf(success(unified)), emitted(success(unified)))
        // A successful AccountData that is not a UnifiedPersonalDataModel yields no emission at
        // all, not an error.
        assertEquals(emptyList<Any>(), emitted(success(object : AccountData {})))
        // A failure is passed through with its code and message unchanged.
        assertEquals(listOf(failure(DomainError("500", "down"))), emitted(failure(DomainError("500", "down"))))
    }
}

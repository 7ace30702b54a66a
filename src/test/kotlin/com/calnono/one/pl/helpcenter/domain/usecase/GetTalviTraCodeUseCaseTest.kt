/*
 * Checks that the use case prefixes the repository's code with commas and returns it, and that it
 * fails with C2C_DISABLED when the click-to-call setting is off. The number of commas is read from
 * settings and is raised to at least one. code() builds a settings stub that answers only the two
 * expected keys and a repository that always returns "4711", then returns the single value the
 * prepared flow emits.
 */
package com.calnono.one.pl.helpcenter.domain.usecase

import app.config.SettingsStore
import app.core.result.Result2
import app.helpcenter3.TalviTraRepository
import com.calnono.one.domain.usecase.dispatchers.UnconfinedIoDispatchers
import com.calnono.one.pl.helpcenter.domain.model.talvitra.TalviTraError
import kotlinx.coroutines.flow.single
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test

class GetTalviTraCodeUseCaseTest {

    private fun code(enabled: Boolean, commas: Int) = runBlocking {
        val settings = object : SettingsStore {
            override fun getString(key: String, defaultValue: String?) = error(key)
            // Asserting the key inside the stub makes a read of any other integer setting fail the
            // test.
            override fun getInt(key: String, defaultValue: Int?) = commas.also { assertEquals("quantityCommaDTMF", key) }
            override fun <T> getList(key: String, clazz: Class<T>, defaultValue: List<T>) = error(key)
            override fun getBoolean(key: String, defaultValue: Boolean) = enabled.also { assertEquals("enableClick2Call", key) }
        }
        val repository = object : TalviTraRepository { override fun fetch() = Result2.Success("4711") }
        GetTalviTraCodeUseCase(repository, settings, UnconfinedIoDispatchers)
            .prepare(Unit).single()
    }

    @Test
    fun `the call code is dialled after the configured pauses, at least one`() {
        assertEquals(Result2.Success(",,,4711"), code(true, 3))
        // With 0 configured, the expected result still carries one comma.
        assertEquals(Result2.Success(",4711"), code(true, 0))
    }

    @Test
    fun `no code is fetched while click to call is switched off`() {
        assertEquals(Result2.Failure(TalviTraError.C2C_DISABLED), code(false, 3))
    }
}

/*
 * Checks GsonPreferences both as the settings store behind GetIsAmlRequirementUseCase and as a
 * store of lists written as JSON text.
 */
package app.storage2

import com.calnono.one.domain.usecase.dispatchers.DispatcherProvider
import com.calnono.one.sendmoney.domain.usecase.home.GetIsAmlRequirementUseCase
import com.google.gson.Gson
import kotlinx.coroutines.flow.single
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import sendmoney.home.SendMoneySessionInfo

class GsonPreferencesTest {

    /**
     * The session reports AML as required throughout, so the false results below show that the
     * stored setting decides.
     */
    private val session = object : SendMoneySessionInfo {
        override val isAmlRequired = true
        override val accessToken: String? = null
        override val clientId: String? = null
        override val amlUrl: String? = null
    }

    @Test
    fun `the AML requirement follows the stored flag, which only the exact text true turns on`() = runBlocking {
        val settings = GsonPreferences(Gson())
        val useCase = GetIsAmlRequirementUseCase(session, settings, object : DispatcherProvider {})

        // With the key unset the use case emits false.
        assertEquals(false, useCase.prepare(Unit).single())
        // "TRUE" in capitals still gives false, so the text must match "true" exactly.
        settings.put("isAMLrequirementEnabled", "TRUE")
        assertEquals(false, useCase.prepare(Unit).single())
        settings.put("isAMLrequirementEnabled", "true")
        assertEquals(true, useCase.prepare(Unit).single())
    }

    @Test
    fun `list settings are parsed from JSON and fall back to the default on bad JSON`() {
        val settings = GsonPreferences(Gson())
        settings.put("hosts", "[\"a\",\"b\"]")
        // The missing closing bracket makes the JSON malformed, and getList returns the given
        // default instead of throwing.
        settings.put("broken", "[\"a\"")
        assertEquals(listOf("a", "b"), settings.getList("hosts", String::class.java))
        assertEquals(listOf("x"), settings.getList("broken", String::class.java, listOf("x")))
    }
}

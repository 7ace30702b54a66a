/*
 * Checks that the open-account use case asks the repository for an OPEN_ACCOUNT_URL operative web,
 * with no value in the first and third arguments, and emits the URL of the returned option.
 */
package com.calnono.one.pl.login.domain.usecase

import app.caltelin.GarraTraOptionModel
import com.calnono.flame.testing.fake
import com.calnono.one.domain.usecase.dispatchers.UnconfinedDispatchers
import com.calnono.one.pl.domain.webview.model.HttpMethodType
import com.calnono.one.pl.webview.domain.model.operative.type.GarraTraTypes
import kotlinx.coroutines.flow.single
import kotlinx.coroutines.runBlocking
import operative.web.gateway.GarraTraRepository
import org.junit.Assert.assertEquals
import org.junit.Test

class GetOpenAccountWebViewUrlUseCaseTest {

    @Test
    fun `the open-account operative web is built without customer context and its url emitted`() {
        // Holds the arguments of the single createGarraTra call; only the first three are checked.
        var asked: List<Any?> = emptyList()
        val repository = fake<GarraTraRepository> { n, a ->
            check(n == "createGarraTra") { n }
            asked = a.toList()
            // Only the URL of this option is checked.
            GarraTraOptionModel(
                GarraTraTypes.OPEN_ACCOUNT_URL, "https://open.example/account", true, HttpMethodType.GET, true, hashMapOf(), false
            )
        }
        val dispatchers = UnconfinedDispatchers

        val url = runBlocking { GetOpenAccountWebViewUrlUseCase(repository, dispatchers).prepare(Unit).single() }

        assertEquals("https://open.example/account", url)
        assertEquals(listOf(null, GarraTraTypes.OPEN_ACCOUNT_URL, null), asked.take(3))
    }
}

/*
 * Checks that saving recent authority options stores AccountIdentifier(city, name) only for an
 * undefined office whose city is not blank. A blank city or a defined office still gives
 * Success(Unit) but stores nothing.
 */
package com.calnono.one.pl.sendmoney.domain.usecase.selveria

import app.core.result.Result2
import app.port.TransferDataPort
import com.calnono.flame.testing.fake
import com.calnono.one.domain.usecase.dispatchers.DispatcherProvider
import com.calnono.one.pl.sendmoney.domain.model.selveria.CylaRelModel
import kotlinx.coroutines.flow.single
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import selveria.AccountIdentifier

class SaveRecentAuthorityOptionsUseCaseTest {

    @Test
    fun `only a tax office the user typed in, with name and city, is remembered`() = runBlocking {
        val saved = mutableListOf<Any?>()
        // Any method other than saveAccountIdentifier fails the check. Each call records its first
        // argument.
        val storage = fake<TransferDataPort> { n, a ->
            check(n == "saveAccountIdentifier") { n }; saved += a[0]; Unit
        }
        val useCase = SaveRecentAuthorityOptionsUseCase(storage, object : DispatcherProvider {})
        fun office(city: String?, defined: Boolean) = CylaRelModel(name = "Tax Office 2", accountNumber = "98765432109876543210987654",
            city = city, transactionTitle = null, validTo = null, taxFormType = null, accountType = null, irpPayerIdentifier = null, isDefined = defined)

        assertEquals(Result2.Success(Unit), useCase.prepare(office("Kraków", defined = false)).single())
        // A blank city: success, but nothing is stored.
        assertEquals(Result2.Success(Unit), useCase.prepare(office(" ", defined = false)).single())
        // A defined office: success, but nothing is stored.
        assertEquals(Result2.Success(Unit), useCase.prepare(office("Kraków", defined = true)).single())
        // Exactly one identifier is stored, the one from the first call.
        assertEquals(listOf<Any?>(AccountIdentifier("Kraków", "Tax Office 2")), saved)
    }
}

/*
 * Checks that the form result use case, built through its factory with a real
 * TaxAccountTypeRecognizer, turns a typed-in tax office into a dictionary entry and an undefined
 * recipient. It then feeds that recipient to SaveRecentAuthorityOptionsUseCase, which stores the
 * office's city and name.
 */
package com.calnono.one.pl.sendmoney.domain.usecase.selveria

import app.port.TransferDataPort
import com.calnono.flame.testing.fake
import com.calnono.one.domain.usecase.dispatchers.UnconfinedIoDispatchers
import com.calnono.one.pl.sendmoney.domain.model.selveria.CylaRelModel
import com.calnono.one.pl.sendmoney.domain.model.selveria.TaxFormsDictionaryModel
import com.calnono.one.pl.sendmoney.domain.usecase.selveria.validation.TaxAccountTypeRecognizer
import javax.inject.Provider
import kotlinx.coroutines.flow.single
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Test
import selveria.AccountIdentifier

class CreateCylaRelFormResultUseCaseTest {

    @Test
    fun aTypedInTaxOfficeBecomesAnUndefinedRecipientThatIsRememberedAsRecent() = runBlocking {
        // The factory takes Providers of the recognizer and of the dispatchers. get() builds the
        // use case.
        val useCase = CreateCylaRelFormResultUseCaseFactory.create(
            Provider { TaxAccountTypeRecognizer() }, Provider { UnconfinedIoDispatchers }
        ).get()

        // The single emitted value is destructured into the dictionary entry and the recipient.
        val (dictionary, recipient) = useCase.prepare(
            CreateCylaRelFormResultUseCase.Input(
                symbol = "PIT-4", taxFormType = 4, authorityName = "Tax Office 2", accountNumber = "98 7654 3210 9876 5432 1098 7654",
                city = "Kraków", dictionaryOptions = setOf(TaxFormsDictionaryModel.DictionaryOption.TIME_PERIOD_REQUIRED),
                accountType = CylaRelModel.AccountType.US, schemaType = CylaRelModel.SchemaType.IrpSchemaType
            )
        ).single()

        // The entry has two null leading fields, the symbol, the form type, the given options and
        // true as its last field.
        assertEquals(TaxFormsDictionaryModel(null, null, "PIT-4", 4, setOf(TaxFormsDictionaryModel.DictionaryOption.TIME_PERIOD_REQUIRED), true), dictionary)
        // The spaces typed in the account number are removed.
        assertEquals("98765432109876543210987654", recipient.accountNumber)
        assertEquals(CylaRelModel.AccountType.US, recipient.accountType)
        assertNull(recipient.irpPayerIdentifier)
        assertEquals(4, recipient.taxFormType)
        // Not defined, and this is what the save step below needs before it will store anything.
        assertFalse(recipient.isDefined)

        val saved = mutableListOf<Any?>()
        // Records the first argument of any storage call and returns Unit.
        val storage = fake<TransferDataPort> { _, a -> saved += a[0]; Unit }
        SaveRecentAuthorityOptionsUseCase(storage, UnconfinedIoDispatchers).prepare(recipient).single()
        assertEquals(listOf<Any?>(AccountIdentifier("Kraków", "Tax Office 2")), saved)
    }
}

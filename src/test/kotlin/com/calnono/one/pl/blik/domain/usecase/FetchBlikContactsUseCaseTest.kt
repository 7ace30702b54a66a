/*
 * Checks the contact lookup. Device contacts come from BlikItemsProvider, their numbers are
 * normalised by PhoneNumberNormalizer and hashed with Sha256HashUseCase, and the hashes are sent
 * in one encodeAccountNumbers call. Each contact whose hash comes back is marked as having BLIK.
 * The fake service records what it was sent and answers with a single hash.
 */
package com.calnono.one.pl.blik.domain.usecase

import app.blik.BlikApiService
import app.blik.BlikItemsProvider
import app.blik.FixedBlikCustomerContext
import app.core.result.Result2
import blik2.BlikDeviceContactModel
import com.calnono.flame.testing.fake
import com.calnono.one.domain.usecase.dispatchers.UnconfinedIoDispatchers
import com.calnono.one.pl.blik.domain.model.BlikCustomerContextModel
import kotlinx.coroutines.flow.single
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test

class FetchBlikContactsUseCaseTest {

    @Test
    fun `phone contacts are normalised, sent hashed and marked when they take BLIK transfers`() {
        // The same hasher builds the service's answer and the expected values, so the assertions
        // hold for whatever hash it produces.
        val hash = Sha256HashUseCase()
        val sent = mutableListOf<Any?>()
        val api = fake<BlikApiService> { n, a ->
            check(n == "encodeAccountNumbers") { n }
            sent += a[0]
            // Only the hash of 48600100200 comes back, so only Anna is expected to be marked.
            Result2.Success(listOf(hash.hash("48600100200")))
        }
        val phone = object : BlikItemsProvider {
            // The two Anna entries write the same number in different ways. The expected result
            // has one Anna with one hash sent, and "112" ends up as an empty number that is not
            // sent.
            override fun getItems() = listOf(
                BlikDeviceContactModel("Anna", "600 100 200"), BlikDeviceContactModel("Anna", "+48 600-100-200"),
                BlikDeviceContactModel("Jan", "501002003"), BlikDeviceContactModel("Office", "112"),
            )
        }
        val regular = FixedBlikCustomerContext(BlikCustomerContextModel.REGULAR)
        val useCase = FetchBlikContactsUseCase(
            phone, PhoneNumberNormalizer(), hash, api, UnconfinedIoDispatchers, regular
        )

        val contacts = (runBlocking { useCase.prepare(Unit).single() } as Result2.Success).data

        // Expected: "600 100 200" and "+48 600-100-200" both become "48600100200", and "501002003"
        // gets the 48 prefix.
        assertEquals(
            listOf(Triple("Anna", "48600100200", true), Triple("Jan", "48501002003", false), Triple("Office", "", false)),
            contacts.map { Triple(it.name, it.phoneNumber, it.hasBlik) }
        )
        assertEquals(listOf(listOf(hash.hash("48600100200"), hash.hash("48501002003"))), sent)
    }
}

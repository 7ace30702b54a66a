package com.calnono.one.pl.blik.domain.usecase

import app.blik.BlikApiService
import app.blik.BlikCustomerContextProvider
import app.blik.BlikItemsProvider
import app.core.result.Result2
import blik2.BlikDeviceContactModel
import com.calnono.one.domain.usecase.dispatchers.DispatcherProvider
import com.calnono.one.pl.blik.domain.model.BlikCustomerContextModel
import java.lang.reflect.Proxy
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.single
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test

class FetchBlikContactsUseCaseTest {

    @Test
    fun `phone contacts are normalised, sent hashed and marked when they take BLIK transfers`() {
        val hash = Sha256HashUseCase()
        val sent = mutableListOf<Any?>()
        val api = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(BlikApiService::class.java)) { _, m, a ->
            check(m.name == "encodeAccountNumbers") { m.name }
            sent += a!![0]
            Result2.Success(listOf(hash.hash("48600100200")))
        } as BlikApiService
        val phone = object : BlikItemsProvider {
            override fun getItems() = listOf(
                BlikDeviceContactModel("Anna", "600 100 200"), BlikDeviceContactModel("Anna", "+48 600-100-200"),
                BlikDeviceContactModel("Jan", "501002003"), BlikDeviceContactModel("Office", "112"),
            )
        }
        val regular = object : BlikCustomerContextProvider {
            override fun getContext() = BlikCustomerContextModel.REGULAR
            override fun <T> resolve(contextRequest: Map<BlikCustomerContextModel, Function0<out T>>): T =
                contextRequest.getValue(BlikCustomerContextModel.REGULAR).invoke()
        }
        val useCase = FetchBlikContactsUseCase(
            phone, PhoneNumberNormalizer(), hash, api, object : DispatcherProvider { override fun io() = Dispatchers.Unconfined }, regular
        )

        val contacts = (runBlocking { useCase.prepare(Unit).single() } as Result2.Success).data

        assertEquals(
            listOf(Triple("Anna", "48600100200", true), Triple("Jan", "48501002003", false), Triple("Office", "", false)),
            contacts.map { Triple(it.name, it.phoneNumber, it.hasBlik) }
        )
        assertEquals(listOf(listOf(hash.hash("48600100200"), hash.hash("48501002003"))), sent)
    }
}

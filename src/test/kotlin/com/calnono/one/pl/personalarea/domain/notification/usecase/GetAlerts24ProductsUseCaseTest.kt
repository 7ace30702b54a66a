/*
 * Checks that the Alerts24 products use case passes the service's `getSettings` result through
 * unchanged. The result comes back as a flow of exactly one item, whether it is a success or a
 * failure.
 */
package com.calnono.one.pl.personalarea.domain.notification.usecase

import alerts24.Alerts24Service
import alerts24.model.Alerts24NameModel
import alerts24.model.Alerts24ProductIdModel
import alerts24.model.Alerts24ProductModel
import alerts24.model.Alerts24ProductsModel
import alerts24.model.NotificationError
import app.core.result.Result2
import com.calnono.flame.testing.fake
import com.calnono.one.domain.usecase.dispatchers.UnconfinedDispatchers
import com.calnono.one.pl.personalarea.domain.notification.model.Alerts24ProductTypeModel
import kotlinx.coroutines.flow.toList
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test

class GetAlerts24ProductsUseCaseTest {

    private val dispatchers = UnconfinedDispatchers

    /**
     * The fake service answers only `getSettings`. Any other method throws with its name.
     */
    private fun useCase(settings: Result2<Alerts24ProductsModel, NotificationError>) = GetAlerts24ProductsUseCase(
        dispatchers,
        fake<Alerts24Service> { n, _ ->
            if (n == "getSettings") settings else error(n)
        },
    )

    @Test
    fun `the settings call gives the Alerts24 products once, and its error as is`() = runBlocking {
        // These field values are arbitrary. They only need to come back equal.
        val account = Alerts24ProductModel(
            "PL61109010140000071219812874", Alerts24ProductIdModel("acc-1", 3L), Alerts24NameModel("Account", ""),
            "PLN", Alerts24ProductTypeModel.ACCOUNT, null,
        )
        val products = Result2.Success(Alerts24ProductsModel(listOf(account)))
        // `toList` gathers the whole flow, so a one-item list shows a single emission.
        assertEquals(listOf(products), useCase(products).prepare(Unit).toList())
        val notConfigured = Result2.Failure(NotificationError.AccountNotConfiguredError)
        // The failure comes out as the same `Result2.Failure`, not wrapped or mapped.
        assertEquals(listOf(notConfigured), useCase(notConfigured).prepare(Unit).toList())
    }
}

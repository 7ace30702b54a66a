/*
 * Runs the standing-orders search use case over a repository that emits the orders as two lists.
 * It checks which order ids a type and a search term select. Each search builds a new repository
 * and use case. A null type searches every type, a named type limits the search to its own orders,
 * and terms match either the subject or the account, whatever their case.
 */
package com.calnono.one.sendmoney.ui.feature.standingorder

import com.calnono.flame.testing.fake
import com.calnono.one.domain.model.common.AmountModel
import com.calnono.one.domain.usecase.dispatchers.UnconfinedIoDispatchers
import com.calnono.one.sendmoney.domain.model.StandingOrderType
import com.calnono.one.sendmoney.domain.usecase.standingorder.SendMoneyStandingOrdersUseCase
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.single
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import sendmoney.home.SendMoneyGarvaRenRepository
import standingorders.StandingOrdersModel

/** Standing orders searched on the subject (accents ignored) or the account, within the chosen type. */
class SendMoneyStandingOrdersSearchTest {

    /**
     * The model has no public constructor, so reflection makes the no-argument one and sets five
     * fields by name. A renamed field makes getDeclaredField throw instead of setting a value.
     */
    private fun order(id: String, type: StandingOrderType?, subject: String, account: String): StandingOrdersModel =
        StandingOrdersModel::class.java.getDeclaredConstructor().apply { isAccessible = true }.newInstance().also { model ->
            mapOf("idValue" to id, "accountId" to account, "subject" to subject, "paymentAmount" to AmountModel(), "standingOrderType" to type)
                .forEach { (name, value) -> StandingOrdersModel::class.java.getDeclaredField(name).apply { isAccessible = true }.set(model, value) }
        }

    /**
     * The three orders cover each type and a null type, with Polish subjects that carry
     * diacritics.
     */
    private val orders = listOf(
        order("1", StandingOrderType.PERIODIC, "Czynsz za mieszkanie", "PL11"),
        order("2", StandingOrderType.SCHEDULED, "Opłata za żłobek", "PL22"),
        order("3", null, "Rent", "PL33"),
    )

    private fun search(type: StandingOrderType?, terms: String): List<String> = runBlocking {
        // The repository answers in two pages; the use case joins them.
        val repository = fake<SendMoneyGarvaRenRepository> { n, _ ->
            if (n == "observeStandingOrders") flowOf(orders.take(2), orders.drop(2)) else error(n)
        }
        // single() requires the two emitted lists to come out as one list.
        SendMoneyStandingOrdersUseCase(repository, UnconfinedIoDispatchers)
            .prepare(SendMoneyStandingOrdersUseCase.Input(type, terms)).single().map { it.id }
    }

    @Test
    fun searchMatchesTheSubjectWithoutAccentsOrTheAccount() {
        // "złobek" finds "żłobek" although the first letter differs by its diacritic.
        assertEquals(listOf("2"), search(null, "złobek"))
        // The uppercase term matches "Czynsz", so case is ignored.
        assertEquals(listOf("1"), search(null, "CZYNSZ"))
        // The lowercase term matches the account "PL33", not any subject.
        assertEquals(listOf("3"), search(null, "pl33"))
        // The subject matches, but order 2 is SCHEDULED, so the PERIODIC search finds nothing.
        assertEquals(emptyList<String>(), search(StandingOrderType.PERIODIC, "złobek"))
    }
}

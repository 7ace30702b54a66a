/*
 * Runs the standing-order list use case over an in-memory source holding two scheduled orders. It
 * checks the map it returns from standing-order type to result. Orders land under their type, a
 * type with none is reported as NoStandingOrders, and a search string narrows the found list. Each
 * run builds a new source and use case, so no state carries between assertions.
 */
package com.calnono.one.sendmoney.domain.usecase.standingorderv2

import app.core.result.Result2
import app.standingorder2.StandingOrderAccountData
import app.standingorder2.StandingOrderItemModel
import app.standingorder2.StandingOrderPeriodicity
import com.calnono.one.domain.model.accounts.IbanModel
import com.calnono.one.domain.model.common.AmountModel
import com.calnono.one.domain.usecase.dispatchers.UnconfinedIoDispatchers
import com.calnono.one.sendmoney.domain.model.StandingOrderType
import kotlinx.coroutines.flow.single
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import sendmoney.home.SendMoneyPayeeListSource
import java.math.BigDecimal

class GetSendMoneyStandingOrderItemModelsUseCaseTest {

    private val dispatchers = UnconfinedIoDispatchers

    /**
     * Builds a scheduled order with a fixed 12.50 amount. Only the id, subject, creditor name and
     * creditor IBAN vary.
     */
    private fun order(id: String, subject: String, creditor: String, iban: String) = StandingOrderItemModel(
        id = id,
        sourceAccountNumber = "",
        debtorData = StandingOrderAccountData("me", IbanModel()),
        creditorData = StandingOrderAccountData(creditor, IbanModel.createFromString(iban)),
        amount = AmountModel(BigDecimal("12.50")),
        subject = subject,
        isInternalTransfer = false,
        periodicityData = StandingOrderPeriodicity.Scheduled(issueDate = null),
    )

    /**
     * Both IBANs share "ES12 3456 7890", so only their last four digits tell them apart in a
     * search.
     */
    private val rent = order("1", "Alquiler", "Landlord", "ES12 3456 7890 1234")
    private val gym = order("2", "Gym", "Fitness club", "ES12 3456 7890 9876")

    private fun run(search: String) = runBlocking {
        val source = object : SendMoneyPayeeListSource {
            override suspend fun fetchItems() = Result2.Success(listOf(rent, gym))
            override suspend fun updateItem(itemModel: StandingOrderItemModel) = TODO()
            override fun loadConfiguration() = TODO()
        }
        // The formatter turns 12.50 into "12.50 EUR" by appending the currency to the plain amount
        // string.
        GetSendMoneyStandingOrderItemModelsUseCase(source, dispatchers)
            .prepare(GetSendMoneyStandingOrderItemModelsUseCase.Input(search) { it.value.toPlainString() + " EUR" })
            .single()
    }

    @Test
    fun `orders are grouped by type and a type without orders is reported empty`() {
        // An empty search string keeps every order.
        val result = run("") as Result2.Success

        // Both orders are Scheduled, so they sit together under SCHEDULED in source order.
        assertEquals(StandingOrdersResult.StandingOrdersFound(listOf(rent, gym)), result.data[StandingOrderType.SCHEDULED])
        // PERIODIC has no orders, yet it still appears in the map as NoStandingOrders.
        assertEquals(StandingOrdersResult.NoStandingOrders(true), result.data[StandingOrderType.PERIODIC])
    }

    @Test
    fun `the search matches the last iban digits, the creditor name and the subject, ignoring case`() {
        // Reads the SCHEDULED entry and casts it, so a search that reports NoStandingOrders fails
        // the cast instead of returning a list.
        fun found(search: String) = ((run(search) as Result2.Success).data[StandingOrderType.SCHEDULED]
            as StandingOrdersResult.StandingOrdersFound).standingOrderResult

        // "9876" ends only the gym's IBAN.
        assertEquals(listOf(gym), found("9876"))
        // A lowercase search matches the creditor "Landlord", so case is ignored.
        assertEquals(listOf(rent), found("landlord"))
        assertEquals(listOf(rent), found("alquiler"))
        // No match still gives StandingOrdersFound, with an empty list.
        assertEquals(emptyList<StandingOrderItemModel>(), found("nothing"))
    }
}

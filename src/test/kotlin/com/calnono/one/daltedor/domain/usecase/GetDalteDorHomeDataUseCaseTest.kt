/*
 * Runs GetDalteDorHomeDataUseCase with hand-written providers: a list of three products, and a
 * bridge whose observeAlertsState returns a fixed set of configurations while every other member
 * delegates to DalteDorBridgeImpl. prepare emits a single list that is compared against expected
 * product copies. Because of this, the order of the products and of each product's alerts is part
 * of what is checked.
 */
package com.calnono.one.daltedor.domain.usecase

import alerts.AlertListProvider
import alerts.DalteDorBridge
import alerts.model.ActivationConditionModel
import alerts.model.AlertConfigurationByCustomerIdModel
import alerts.model.AlertConfigurationModel
import alerts.model.AlertHomeProductAlertsModel
import alerts.model.AlertHomeProductModel
import alerts.model.AlertProductInfo
import alerts.model.LinksModel
import app.core.result.Result2
import com.calnono.one.daltedor.domain.model.AlertHomeProductType
import com.calnono.one.daltedor.domain.model.AlertHomeProductValueType
import kotlinx.coroutines.flow.single
import kotlinx.coroutines.runBlocking
import com.calnono.one.domain.usecase.dispatchers.UnconfinedIoDispatchers
import org.junit.Assert.assertEquals
import org.junit.Test

class GetDalteDorHomeDataUseCaseTest {

    /**
     * Unconfined dispatchers let runBlocking collect the flow on the calling thread.
     */
    private val dispatchers = UnconfinedIoDispatchers

    private fun product(contractId: String) =
        AlertHomeProductModel(alias = contractId, desc = "", contractId = contractId, type = AlertHomeProductType.ACCOUNT)

    /**
     * Every alert has the same condition, and its value 100.0 is expected back as the text "100.0"
     * with the AMOUNT value type. The description embeds the id, so the expected alert list shows
     * which configurations were attached.
     */
    private fun alert(id: String, contractId: String?, enabled: Boolean) = AlertConfigurationModel(
        alertConfigurationId = id,
        typeCode = "T",
        typeDescription = "Balance below $id",
        activationCondition = ActivationConditionModel("LT", "key", 100.0, "amount"),
        isEnabled = enabled,
        category = null,
        contract = contractId?.let { AlertProductInfo(it) },
        settings = null,
    )

    @Test
    fun `each product gets the alerts of its contract and counts the enabled ones`() {
        val products = object : AlertListProvider {
            override fun getAlerts() = listOf(product("c1"), product("c2"), product(""))
        }
        // c1 has a1 enabled and a2 disabled, so both are attached and the enabled count is 1. a3
        // has a blank contract and a4 none, and neither is attached to any product.
        val configurations = listOf(alert("a1", "c1", true), alert("a2", "c1", false), alert("a3", "", true), alert("a4", null, true))
        val bridge = object : DalteDorBridge by DalteDorBridge.DalteDorBridgeImpl() {
            override fun observeAlertsState() =
                Result2.Success(AlertConfigurationByCustomerIdModel(null, configurations, LinksModel(null, null, null, null)))
        }

        val result = runBlocking { GetDalteDorHomeDataUseCase(products, bridge, dispatchers).prepare(Unit).single() }

        // The product that receives alerts is also expected to come back with isEdited set.
        assertEquals(
            product("c1").copy(
                isEdited = true,
                enabledAlertsCount = 1,
                alerts = listOf(
                    AlertHomeProductAlertsModel("Balance below a1", "100.0", AlertHomeProductValueType.AMOUNT, "a1"),
                    AlertHomeProductAlertsModel("Balance below a2", "100.0", AlertHomeProductValueType.AMOUNT, "a2"),
                )
            ),
            result[0]
        )
        // No configuration of its own, and a blank contract never matches.
        assertEquals(listOf(product("c2"), product("")), result.drop(1))
    }
}

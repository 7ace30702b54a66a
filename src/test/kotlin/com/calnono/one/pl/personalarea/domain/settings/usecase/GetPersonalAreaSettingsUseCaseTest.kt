/*
 * Checks how the personal-area settings item depends on the customer's contexts. Every config node
 * is on, there are no offers, the label comes from the agreement provider, and only the context
 * list changes between cases. The result is reduced to four fields for comparison.
 */
package com.calnono.one.pl.personalarea.domain.settings.usecase

import agreements.api.AgreementLabelProvider
import app.config.NodeLookup
import app.core.result.Result2
import app.customer.CustomerContextModel
import app.customer.context.CustomerContextProvider
import app.pl.model.DomainError
import com.calnono.flame.testing.fake
import com.calnono.one.domain.usecase.dispatchers.DispatcherProvider
import com.calnono.one.pl.customer.domain.model.ContextTypeModel
import globalposition.alerts.GlobalPositionAlertManager
import kotlinx.coroutines.flow.single
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import telvera.GartaZaRepository

class GetPersonalAreaSettingsUseCaseTest {

    /**
     * The context fake allows only `fetchContextList`. The alert manager answers null to every
     * call. The result is reduced to `isSelected`, `label`, `themeSelectionType` and
     * `isHighlighted`.
     */
    private fun settings(contexts: Result2<List<CustomerContextModel>, Any>) = runBlocking {
        GetPersonalAreaSettingsUseCase(
            fake<NodeLookup> { _, _ -> true }, fake<GartaZaRepository> { _, _ -> null },
            object : AgreementLabelProvider { override val label = "Billing" }, fake<GlobalPositionAlertManager> { _, _ -> null },
            fake<CustomerContextProvider> { n, _ -> check(n == "fetchContextList") { n }; contexts }, object : DispatcherProvider {}
        ).prepare(Unit).single().let { listOf(it.isSelected, it.label, it.themeSelectionType, it.isHighlighted) }
    }

    @Test
    fun `the settings mark a proxy context, and count a failed context lookup as none`() {
        // Each context is named after its type, with 1 as its third value and the given selection.
        fun context(type: ContextTypeModel, selected: Boolean) = CustomerContextModel(type.name, type, 1, selected)
        // A selected PROXY context next to an unselected INDIVIDUAL one makes the item
        // highlighted.
        assertEquals(listOf(true, "Billing", null, true),
            settings(Result2.Success(listOf(context(ContextTypeModel.INDIVIDUAL, false), context(ContextTypeModel.PROXY, true)))))
        // A failed lookup gives the same first three fields but no highlight, the same as having
        // no proxy context.
        assertEquals(listOf(true, "Billing", null, false), settings(Result2.Failure(DomainError("1"))))
    }
}

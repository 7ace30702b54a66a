/*
 * Checks that label and expiry updates on the aliases view model land in its SavedStateHandle. A
 * second view model built on the same handle reads the changed list back.
 */
package com.calnono.one.pl.blik.ui.featuresv2.nocodepayments

import androidx.lifecycle.SavedStateHandle
import com.calnono.one.pl.blik.domain.model.nocodepaymentsv2.AliasValueTypeModel
import com.calnono.one.pl.blik.domain.model.nocodepaymentsv2.OcAliasesActiveModel
import com.calnono.one.pl.blik.domain.model.nocodepaymentsv2.OneClickAliasStatusModel
import java.util.Date
import org.junit.Assert.assertEquals
import org.junit.Test

class AliasesViewModelTest {

    private fun alias(alias: String) = OcAliasesActiveModel(
        1, "Sklep $alias", AliasValueTypeModel.UID, alias, 2, null, Date(0), Date(0), OneClickAliasStatusModel.ACTIVE
    )

    @Test
    fun `a new label and expiry date change only the alias they name, kept in the saved state`() {
        val handle = SavedStateHandle()
        val viewModel = AliasesViewModelDelegateFactory.createViewModel(handle)
        // Two aliases whose labels are "Sklep " plus their alias value and whose expiry is
        // Date(0).
        viewModel.aliasesList = mutableListOf(alias("a"), alias("b"))

        viewModel.updateAliasLabel("b", "Kawiarnia")
        viewModel.updateExpirationDate("b", Date(86_400_000))
        // No alias x exists, so nothing changes and the list keeps two entries.
        viewModel.updateAliasLabel("x", "nic")

        // Built on the same handle, so it sees only what the first view model stored there.
        val restored = AliasesViewModelDelegateFactory.createViewModel(handle)
        assertEquals(listOf("Sklep a", "Kawiarnia"), restored.aliasesList!!.map { it.aliasLabel })
        assertEquals(Date(86_400_000), restored.findAliasByAlias("b")!!.expirationDate)
        // a's expiry is untouched by the update to b.
        assertEquals(Date(0), restored.findAliasByAlias("a")!!.expirationDate)
    }
}

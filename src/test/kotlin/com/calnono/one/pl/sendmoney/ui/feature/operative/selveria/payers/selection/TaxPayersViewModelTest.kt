/*
 * The helper builds a fresh payer selection view model through its factory and collects its
 * actions on Main. It maps the three payers to list items with a separately created mapper, clicks
 * the item of the chosen payer, and idles the main looper for 300 ms of virtual time. It returns
 * the collected actions together with the view model, so a test can also check the selection
 * state. The three payers cover no tax number, a tax number matching the tax id, and a tax number
 * with a different id document.
 */
package com.calnono.one.pl.sendmoney.ui.feature.operative.selveria.payers.selection

import android.os.Looper
import com.calnono.one.pl.sendmoney.domain.model.selveria.TaxPayerModel
import com.calnono.one.pl.sendmoney.ui.feature.operative.selveria.payers.idsource.TaxPayerIdSource
import java.time.Duration
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import minezo.TaxPayerItemMapperFactory
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import selveria.payers.TaxPayerSelection

@RunWith(RobolectricTestRunner::class)
class TaxPayersViewModelTest {

    /**
     * This payer has no tax number, so it is chosen by its passport number.
     */
    private val withId = TaxPayerModel("ACME", null, null, TaxPayerModel.IdType.PASSPORT, "AB123")
    /**
     * The tax number equals the id number, and the id type is the taxpayer number.
     */
    private val withOwnNip = TaxPayerModel("Own", null, "5260250274", TaxPayerModel.IdType.TAXPAYER_IDENTIFICATION_NUMBER, "5260250274")
    /**
     * This payer has the same tax number as the previous one, but the id is a passport number,
     * XY999, so the two do not match.
     */
    private val withOtherNip = TaxPayerModel("Other", null, "5260250274", TaxPayerModel.IdType.PASSPORT, "XY999")
    private val payers = listOf(withId, withOwnNip, withOtherNip)

    private fun actionsAfterClick(payer: TaxPayerModel): Pair<List<TaxPayerSelection>, TaxPayersViewModel> {
        val vm = TaxPayersViewModelFactory(TaxPayerItemMapperFactory.create()).get()
        val seen = mutableListOf<TaxPayerSelection>()
        vm.actions.onEach { seen += it }.launchIn(CoroutineScope(Dispatchers.Main))
        // The items are found by id number; the three id numbers are all different, so first never
        // picks the wrong payer.
        val item = TaxPayerItemMapperFactory.create().get().mapToItems(payers, null).first { it.idNumber == payer.idNumber }
        vm.onPayerItemClick(item, payers)
        // idleFor moves the looper clock ahead by 300 ms, so work posted with a delay up to that
        // long also runs.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300))
        return seen to vm
    }

    @Test
    fun `a payer is chosen by its tax number, or by its id document when it has none`() {
        val (byNip, vm) = actionsAfterClick(withOwnNip)
        // A tax number that equals the id number is chosen as the tax number source.
        assertEquals(listOf(TaxPayerSelection.SelectPayer(withOwnNip, TaxPayerIdSource.TAX_NUMBER)), byNip)
        // Only the clicked payer's item is marked as selected.
        assertEquals(listOf(true), vm.state.value.taxPayers.filter { it.idNumber == withOwnNip.idNumber }.map { it.isSelected })
        // A payer without a tax number is chosen by its id document number.
        assertEquals(listOf(TaxPayerSelection.SelectPayer(withId, TaxPayerIdSource.ID_TYPE_NUMBER)), actionsAfterClick(withId).first)
    }

    @Test
    fun `a tax number that differs from the id number asks for the id first`() {
        // The mismatch asks for id entry and carries the payer's id number, XY999.
        assertEquals(listOf(TaxPayerSelection.PayerIdEntry("XY999")), actionsAfterClick(withOtherNip).first)
    }
}

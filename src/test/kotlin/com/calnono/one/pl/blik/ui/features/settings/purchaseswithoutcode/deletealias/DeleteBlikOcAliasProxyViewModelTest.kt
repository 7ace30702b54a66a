/*
 * Resolves an alias label, as given to onInit, against the active aliases fetched through the real
 * FetchActiveOcAliasesUseCase, and checks the single event that follows. The API fake serves a
 * fixed list of three aliases, two of which share a label. One helper therefore covers the unique,
 * missing and duplicate cases.
 */
package com.calnono.one.pl.blik.ui.features.settings.purchaseswithoutcode.deletealias

import android.os.Looper
import app.blik.BlikApiService
import app.core.result.Result2
import blik2.BlikOcAliasModel
import com.calnono.flame.testing.NoErrorExpected
import com.calnono.flame.testing.fake
import com.calnono.one.domain.error.GlobalErrorType
import com.calnono.one.domain.usecase.dispatchers.UnconfinedIoDispatchers
import com.calnono.one.pl.blik.domain.model.BlikOcAliasTypeModel
import com.calnono.one.pl.blik.domain.usecase.FetchActiveOcAliasesUseCase
import com.calnono.one.pl.blik.ui.features.settings.purchaseswithoutcode.deletealias.DeleteBlikOcAliasProxyViewModel.DeleteAliasEvent
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class DeleteBlikOcAliasProxyViewModelTest {

    /**
     * Builds aliases that differ only in id and label.
     */
    private fun alias(id: String, label: String) = BlikOcAliasModel(id, label, BlikOcAliasTypeModel.UID, null, true, 7, "shop")
    private val phone = alias("a1", "Phone")

    private fun delete(label: String): List<DeleteAliasEvent> {
        // Only fetchCardList is answered, and any other call fails through check. The list holds
        // Phone once and Laptop twice.
        val api = fake<BlikApiService> { n, _ ->
            check(n == "fetchCardList") { n }; Result2.Success(listOf(phone, alias("a2", "Laptop"), alias("a3", "Laptop")))
        }
        val viewModel = DeleteBlikOcAliasProxyViewModel(
            NoErrorExpected,
            FetchActiveOcAliasesUseCase(api, UnconfinedIoDispatchers)
        )
        val events = mutableListOf<DeleteAliasEvent>()
        viewModel.events.onEach { events += it }.launchIn(MainScope())
        viewModel.onInit(label)
        // Drains the main looper so the fetch and lookup finish before the events are returned.
        shadowOf(Looper.getMainLooper()).idle()
        return events
    }

    @Test
    fun `the alias named in the link is deleted when exactly one active alias has that name`() {
        // Exactly one alias is labelled Phone, so that alias itself is handed to the delete
        // screen.
        assertEquals(listOf(DeleteAliasEvent.NavigateToDeleteAlias(phone)), delete("Phone"))
    }

    @Test
    fun `an unknown name shows an error, a name used twice closes the screen`() {
        // The lookup is case sensitive: "phone" matches nothing and gives the generic error.
        assertEquals(listOf(DeleteAliasEvent.Error(GlobalErrorType.GENERIC_ERROR)), delete("phone"))
        // Two aliases labelled Laptop match, and the screen closes instead of choosing one.
        assertEquals(listOf(DeleteAliasEvent.Close), delete("Laptop"))
    }
}

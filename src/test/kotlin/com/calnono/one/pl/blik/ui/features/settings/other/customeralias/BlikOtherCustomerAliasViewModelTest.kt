/*
 * Tests editing the BLIK name of the customer alias: validation of typed labels, and saving
 * through the real label-change use case. A new view model is built for each test with Phone as
 * its current label. typed feeds one label and reads back the validation state together with the
 * save flag, so each assertion covers one input.
 */
package com.calnono.one.pl.blik.ui.features.settings.other.customeralias

import analytics2.AnalyticsTracker
import android.os.Looper
import app.blik.BlikApiService
import app.core.result.Result2
import com.calnono.flame.testing.fake
import com.calnono.one.domain.error.GlobalErrorMapper
import com.calnono.one.domain.usecase.dispatchers.UnconfinedIoDispatchers
import com.calnono.one.pl.blik.domain.usecase.ChangeBlikPspAliasLabelUseCase
import com.calnono.one.pl.blik.ui.features.settings.other.customeralias.BlikOtherCustomerAliasViewState.LabelValidationState
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class BlikOtherCustomerAliasViewModelTest {

    /**
     * Labels passed to the API, in call order.
     */
    private val saved = mutableListOf<Any?>()

    private val viewModel = BlikOtherCustomerAliasViewModel(
        ChangeBlikPspAliasLabelUseCase(
            fake<BlikApiService> { n, a ->
                check(n == "fetchTransactionByLabel") { n }; saved += a[0]; Result2.Success(Unit)
            },
            UnconfinedIoDispatchers
        ),
        object : GlobalErrorMapper { override fun map(throwable: Throwable) = throw throwable },
        fake<AnalyticsTracker> { _, _ -> null }
    ).apply { setCustomerLabel("Phone") }

    /**
     * state.value is read with !!, so a null state fails the test.
     */
    private fun typed(label: String) = viewModel.apply { onLabelChanged(label) }.state.value!!.let { it.labelValidationState to it.saveButtonEnabled }

    @Test
    fun `a changed valid BLIK name is saved`() {
        val events = mutableListOf<CustomerAliasState>()
        viewModel.events.onEach { events += it }.launchIn(MainScope())
        // A label with a space and a non-ASCII letter is valid and can be saved.
        assertEquals(LabelValidationState.CORRECT to true, typed("Telefon Łukasza"))
        viewModel.onSaveClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(listOf<Any?>("Telefon Łukasza"), saved)
        // Saving emits only Loading; the success path adds no further event here.
        assertEquals(listOf(CustomerAliasState.Loading), events)
    }

    @Test
    fun `blank, too long, odd characters or the unchanged name cannot be saved`() {
        // Whitespace-only input counts as empty.
        assertEquals(LabelValidationState.EMPTY_VALUE to false, typed("  "))
        // Twenty-one characters is already too long.
        assertEquals(LabelValidationState.TOO_LONG_VALUE to false, typed("a".repeat(21)))
        // The hash sign is rejected as a forbidden character.
        assertEquals(LabelValidationState.FORBIDDEN_CHARACTERS to false, typed("Phone#1"))
        // The unchanged label validates as correct but save stays disabled.
        assertEquals(LabelValidationState.CORRECT to false, typed("Phone"))
    }
}

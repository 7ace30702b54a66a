/*
 * Checks that the consents screen lists marketing consent first, and only for an individual
 * customer. The view model is idled straight after construction with no load call, so the list
 * must fill on its own.
 */
package com.calnono.one.pl.personalarea.ui.feature.consents

import android.os.Looper
import app.customer.context.CustomerContextProvider
import com.calnono.flame.testing.NoErrorExpected
import com.calnono.flame.testing.fake
import com.calnono.one.domain.usecase.dispatchers.UnconfinedIoDispatchers
import com.calnono.one.pl.customer.domain.model.ContextTypeModel
import com.calnono.one.pl.personalarea.domain.consents.usecase.GetPersonalAreaMarketingConsentVisibilityUseCase
import com.calnono.one.pl.personalarea.ui.feature.consents.adapter.model.ConsentsAreaOption
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class PolandPersonalAreaConsentsViewModelTest {

    private fun options(type: ContextTypeModel): List<ConsentsAreaOption> {
        // The customer fake allows only `getContextType`, which returns the given type.
        val customer = fake<CustomerContextProvider> { n, _ ->
            check(n == "getContextType") { n }; type
        }
        val viewModel = PolandPersonalAreaConsentsViewModel(
            GetPersonalAreaMarketingConsentVisibilityUseCase(customer, UnconfinedIoDispatchers),
            NoErrorExpected
        )
        shadowOf(Looper.getMainLooper()).idle()
        // After idling, `consents` is expected to be non-null. Only each option's type is
        // compared.
        return viewModel.consents.value!!.map { it.optionType }
    }

    @Test
    fun `marketing consent is listed first for an individual customer only`() {
        val others = listOf(ConsentsAreaOption.OTHER_BANKS, ConsentsAreaOption.AUTOPAY, ConsentsAreaOption.COOKIES)
        // INDIVIDUAL gets MARKETING in front. COMPANY gets the three other options in the same
        // order.
        assertEquals(listOf(ConsentsAreaOption.MARKETING) + others, options(ContextTypeModel.INDIVIDUAL))
        assertEquals(others, options(ContextTypeModel.COMPANY))
    }
}

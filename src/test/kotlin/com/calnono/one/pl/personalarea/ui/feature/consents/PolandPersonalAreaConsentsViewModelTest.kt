package com.calnono.one.pl.personalarea.ui.feature.consents

import android.os.Looper
import app.customer.context.CustomerContextProvider
import com.calnono.one.domain.error.GlobalErrorManager
import com.calnono.one.domain.error.SafeFlowUseCaseDelegate
import com.calnono.one.domain.usecase.dispatchers.DispatcherProvider
import com.calnono.one.pl.customer.domain.model.ContextTypeModel
import com.calnono.one.pl.personalarea.domain.consents.usecase.GetPersonalAreaMarketingConsentVisibilityUseCase
import com.calnono.one.pl.personalarea.ui.feature.consents.adapter.model.ConsentsAreaOption
import java.lang.reflect.Proxy
import kotlinx.coroutines.Dispatchers
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class PolandPersonalAreaConsentsViewModelTest {

    private fun options(type: ContextTypeModel): List<ConsentsAreaOption> {
        val customer = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(CustomerContextProvider::class.java)) { _, m, _ ->
            check(m.name == "getContextType") { m.name }; type
        } as CustomerContextProvider
        val viewModel = PolandPersonalAreaConsentsViewModel(
            GetPersonalAreaMarketingConsentVisibilityUseCase(customer, object : DispatcherProvider { override fun io() = Dispatchers.Unconfined }),
            object : SafeFlowUseCaseDelegate { override val globalErrorManager: GlobalErrorManager get() = error("unused") }
        )
        shadowOf(Looper.getMainLooper()).idle()
        return viewModel.consents.value!!.map { it.optionType }
    }

    @Test
    fun `marketing consent is listed first for an individual customer only`() {
        val others = listOf(ConsentsAreaOption.OTHER_BANKS, ConsentsAreaOption.AUTOPAY, ConsentsAreaOption.COOKIES)
        assertEquals(listOf(ConsentsAreaOption.MARKETING) + others, options(ContextTypeModel.INDIVIDUAL))
        assertEquals(others, options(ContextTypeModel.COMPANY))
    }
}

package com.calnono.one.rallatix.ui.feature.webview

import android.os.Looper
import app.rallatix.repository.RallaTixRepository
import app.savings.model.QuavaVioModel
import app.session.login.GlobalErrorMapperImpl
import com.calnono.flame.testing.fake
import com.calnono.one.domain.error.exception.NetworkException
import com.calnono.one.domain.model.common.AmountModel
import com.calnono.one.domain.usecase.dispatchers.UnconfinedIoDispatchers
import com.calnono.one.rallatix.domain.usecase.GetSelectedQuavaVioUrlUseCase
import java.math.BigDecimal
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * The savings product's web page: the selected product's page is opened; when its address cannot be read the screen
 * shows the error the failure maps to (no network here).
 */
@RunWith(RobolectricTestRunner::class)
class RallaTixWebViewViewModelTest {

    private fun events(name: (String) -> String): List<String> {
        val selected = fake<RallaTixRepository> { n, _ ->
            if (n == "getSelectedQuavaVio") QuavaVioModel(id = "S-7", identification = "PL01", balance = AmountModel(BigDecimal.TEN)) else error(n)
        }
        val repository = object : RallaTixRepository by selected {
            override fun getQuavaVioName(id: String) = name(id)
        }
        val viewModel = RallaTixWebViewViewModel(GetSelectedQuavaVioUrlUseCase(UnconfinedIoDispatchers, repository), GlobalErrorMapperImpl())
        val scope = MainScope()
        val seen = mutableListOf<String>()
        viewModel.events.onEach {
            seen += when (it) {
                is RallaTixWebViewViewModel.ViewModelEvent.OpenUrl -> "open ${it.url}"
                is RallaTixWebViewViewModel.ViewModelEvent.ShowError -> "error ${it.error}"
            }
        }.launchIn(scope)
        viewModel.getSelectedQuavaVioUrl()
        shadowOf(Looper.getMainLooper()).idle()
        scope.cancel()
        return seen
    }

    @Test
    fun theSelectedProductsPageOpensAndAFailureShowsItsError() {
        assertEquals(listOf("open https://bank.test/savings/S-7"), events { "https://bank.test/savings/$it" })
        assertEquals(listOf("error NETWORK_UNAVAILABLE"), events { throw NetworkException("offline") })
    }
}

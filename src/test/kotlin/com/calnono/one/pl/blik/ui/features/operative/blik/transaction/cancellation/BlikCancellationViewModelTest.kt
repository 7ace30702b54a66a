/*
 * Checks where deleting a selected one-click alias leads, depending on the logged-in customer's
 * context type. The helper builds the view model with a logged-in session, a context list holding
 * one customer of the given type, and a repository returning one active cookie alias labelled
 * Shop. It then selects that alias, taps delete, idles the looper and returns the UI events. An
 * INDIVIDUAL customer goes to NavigateToDeleteBtsAlias with the matched alias model. A COMPANY
 * customer goes to NavigateToDeleteAlias with the label and the type text.
 */
package com.calnono.one.pl.blik.ui.features.operative.blik.transaction.cancellation

import android.os.Looper
import app.blik.alias2.DordeVanRepository
import app.core.result.Result2
import app.customer.CustomerContextModel
import app.customer.context.CustomerContextProvider
import app.session6.SessionStateHolder
import com.calnono.flame.testing.fake
import com.calnono.one.domain.type.session.LoginState
import com.calnono.one.domain.usecase.dispatchers.UnconfinedIoDispatchers
import com.calnono.one.pl.blik.domain.model.nocodepaymentsv2.AliasValueTypeModel
import com.calnono.one.pl.blik.domain.model.nocodepaymentsv2.OcAliasesActiveModel
import com.calnono.one.pl.blik.domain.model.nocodepaymentsv2.OneClickAliasStatusModel
import com.calnono.one.pl.blik.domain.repository.BlikCustomerContextHandlerImpl
import com.calnono.one.pl.blik.domain.usecase.GetUserContextUseCase
import com.calnono.one.pl.blik.domain.usecase.nocodepaymentsv2.FetchAndMatchOnlyOcAliasActiveUseCase
import com.calnono.one.pl.blik.ui.features.operative.blik.transaction.cancellation.BlikCancellationViewModel.UiEvent
import com.calnono.one.pl.customer.domain.model.ContextTypeModel
import com.calnono.one.pl.domain.error.PolandSafeFlowUseCaseDelegate
import java.util.Date
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class BlikCancellationViewModelTest {

    /**
     * Active cookie alias labelled Shop, the alias that the helper's selection by label and type
     * must match.
     */
    private val shop = OcAliasesActiveModel(1, "Shop", AliasValueTypeModel.COOKIE, "c-1", 2, null, Date(0), Date(0), OneClickAliasStatusModel.ACTIVE)

    private fun deleteAlias(context: ContextTypeModel): List<UiEvent> {
        val io = UnconfinedIoDispatchers
        // Every call to the context provider answers with one customer entry of the type passed to
        // the helper.
        val handler = BlikCustomerContextHandlerImpl(fake<SessionStateHolder> { _, _ -> LoginState.LOGGED },
            fake<CustomerContextProvider> { _, _ -> Result2.Success(listOf(CustomerContextModel("Me", context, 1, true))) })
        // The repository allows only getActiveAliases and returns the single Shop alias.
        val viewModel = BlikCancellationViewModel(
            FetchAndMatchOnlyOcAliasActiveUseCase(fake<DordeVanRepository> { n, _ -> check(n == "getActiveAliases") { n }; Result2.Success(listOf(shop)) }, io),
            GetUserContextUseCase(handler, io),
            object : PolandSafeFlowUseCaseDelegate {
                // Both getters throw, so any run that reads the error mapper or manager fails
                // instead of passing.
                override val errorMapper get() = error("unused")
                override val errorManager get() = error("unused")
            }
        )
        val events = mutableListOf<UiEvent>()
        viewModel.getEventFlow().onEach { events += it }.launchIn(MainScope())
        viewModel.updateOcAliasSelection("Shop", OcAliasType.CookieType)
        viewModel.onDeleteOcAliasClick()
        shadowOf(Looper.getMainLooper()).idle()
        return events
    }

    @Test
    fun `a retail customer deletes the matching active alias, a company one by label and type`() {
        assertEquals(listOf(UiEvent.NavigateToDeleteBtsAlias(shop)), deleteAlias(ContextTypeModel.INDIVIDUAL))
        // For the company context, CookieType is sent on as the text cookie next to the label.
        assertEquals(listOf(UiEvent.NavigateToDeleteAlias("Shop", "cookie")), deleteAlias(ContextTypeModel.COMPANY))
    }
}

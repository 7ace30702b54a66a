package com.calnono.one.sendmoneyone.ui.feature.common.bottomsheet.share

import android.os.Looper
import app.session4.UserSession
import com.calnono.flame.testing.fake
import com.calnono.one.domain.error.GlobalErrorManager
import com.calnono.one.domain.error.SafeFlowUseCaseDelegate
import com.calnono.one.domain.feature.user.usecase.GetUserDataUseCase
import com.calnono.one.domain.usecase.dispatchers.DispatcherProvider
import kotlinx.coroutines.Dispatchers
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import user.UserDataModel

@RunWith(RobolectricTestRunner::class)
class SendMoneyShareSummaryViewModelTest {

    private fun sharedBy(user: UserDataModel): SendMoneyShareSummaryViewModel.State {
        val viewModel = SendMoneyShareSummaryViewModel(
            object : SafeFlowUseCaseDelegate { override val globalErrorManager: GlobalErrorManager get() = error("no error expected") },
            GetUserDataUseCase(fake<UserSession> { n, _ -> if (n == "getUserData") user else error(n) }, object : DispatcherProvider { override fun io() = Dispatchers.Unconfined })
        )
        shadowOf(Looper.getMainLooper()).idle()
        return viewModel.state.value
    }

    @Test
    fun theSummaryIsSharedUnderTheAliasOrElseTheNameInAliasCase() {
        assertEquals(SendMoneyShareSummaryViewModel.State.Success("Ania"), sharedBy(UserDataModel(alias = "Ania", name = "ANNA NOWAK")))
        assertEquals(SendMoneyShareSummaryViewModel.State.Success("Anna Maria Nowak-Kowalska"), sharedBy(UserDataModel(alias = "", name = " ANNA  maria NOWAK-KOWALSKA")))
    }
}

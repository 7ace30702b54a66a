/*
 * Checks which name the share summary view model shows as the sharer, loaded from the fake user
 * session during construction.
 */
package com.calnono.one.sendmoneyone.ui.feature.common.bottomsheet.share

import android.os.Looper
import app.session4.UserSession
import com.calnono.flame.testing.NoErrorExpected
import com.calnono.flame.testing.fake
import com.calnono.one.domain.feature.user.usecase.GetUserDataUseCase
import com.calnono.one.domain.usecase.dispatchers.UnconfinedIoDispatchers
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import user.UserDataModel

@RunWith(RobolectricTestRunner::class)
class SendMoneyShareSummaryViewModelTest {

    /**
     * Builds a view model, idles the looper so the load started at construction finishes, and
     * returns the resulting state.
     */
    private fun sharedBy(user: UserDataModel): SendMoneyShareSummaryViewModel.State {
        val viewModel = SendMoneyShareSummaryViewModel(
            NoErrorExpected,
            GetUserDataUseCase(fake<UserSession> { n, _ -> if (n == "getUserData") user else error(n) }, UnconfinedIoDispatchers)
        )
        shadowOf(Looper.getMainLooper()).idle()
        return viewModel.state.value
    }

    @Test
    fun theSummaryIsSharedUnderTheAliasOrElseTheNameInAliasCase() {
        assertEquals(SendMoneyShareSummaryViewModel.State.Success("Ania"), sharedBy(UserDataModel(alias = "Ania", name = "ANNA NOWAK")))
        // An empty alias falls back to the name. " ANNA  maria NOWAK-KOWALSKA" is trimmed, its
        // double space collapsed, and each word capitalised, hyphenated parts included.
        assertEquals(SendMoneyShareSummaryViewModel.State.Success("Anna Maria Nowak-Kowalska"), sharedBy(UserDataModel(alias = "", name = " ANNA  maria NOWAK-KOWALSKA")))
    }
}

/*
 * Builds the account details view model over one fake account data source. The fake answers the
 * account list with the alias Main and records every main-flag value it is asked to save. The
 * builder idles the main looper so that posted work has run before a test acts. The first test
 * checks alias validation against the loaded alias. The second toggles the main-account switch and
 * checks the saved flag, the item state, the events and the loading state.
 */
package com.calnono.one.accounts.ui.feature.detail

import account.home.AccountDataSource
import android.os.Looper
import app.account2.AccountDetailModel
import app.core.result.Result2
import com.calnono.flame.testing.NoErrorExpected
import com.calnono.flame.testing.fake
import com.calnono.one.accounts.domain.usecase.detail.GetAccountsDetailsUseCase
import com.calnono.one.accounts.domain.usecase.detail.SetAliasAccountUseCase
import com.calnono.one.accounts.domain.usecase.detail.SetMainAccountUseCase
import com.calnono.one.domain.usecase.dispatchers.UnconfinedIoDispatchers
import com.calnono.one.storage.userprefs.GetGlobalUserPrefsFlowUseCase
import globalposition.alerts.GlobalPositionAlertManager
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class AccountDetailsViewModelTest {

    /**
     * Arguments passed to getAccountByMainFlag, in call order. The fake and the assertions both
     * use this list.
     */
    private val mainFlags = mutableListOf<Any?>()

    private fun viewModel(): AccountDetailsViewModel {
        val accounts = fake<AccountDataSource> { name, args ->
            when (name) {
                "getAccountList" -> Result2.Success(AccountDetailModel(alias = "Main"))
                "getAccountByMainFlag" -> { mainFlags += args[0]; Result2.Success(Unit) }
                else -> error(name)
            }
        }
        val io = UnconfinedIoDispatchers
        return AccountDetailsViewModel(
            GetAccountsDetailsUseCase(accounts, io),
            SetMainAccountUseCase(accounts, io, fake()),
            SetAliasAccountUseCase(accounts, io, fake()),
            NoErrorExpected,
            GetGlobalUserPrefsFlowUseCase(fake<GlobalPositionAlertManager> { _, _ -> null }, io),
            fake()
        ).also { shadowOf(Looper.getMainLooper()).idle() }
    }

    @Test
    fun aNewAliasMustDifferFromTheCurrentOneAndMatchTheRule() {
        val viewModel = viewModel()
        val letters = Regex("[A-Za-z ]+")
        // 'Main ' fits the letters rule and the limit of 20, yet the test expects it to be invalid
        // as the current alias Main.
        viewModel.validateAlias("Main ", 20, letters)
        assertFalse(viewModel.aliasValidFlow.value)
        viewModel.validateAlias("Home", 20, letters)
        assertTrue(viewModel.aliasValidFlow.value)
    }

    @Test
    fun switchingOnTheMainAccountSavesItAndAsksForARefresh() {
        val viewModel = viewModel()
        val events = mutableListOf<AccountDetailsViewModel.ViewEvent>()
        // Collection starts on MainScope before the toggle so the refresh event is not missed. It
        // is delivered when the looper is idled.
        viewModel.events.onEach { events += it }.launchIn(MainScope())
        viewModel.onMainAccountSwitchToggled()
        shadowOf(Looper.getMainLooper()).idle()

        // Exactly one save, with true: the toggle switched the main flag on.
        assertEquals(listOf<Any?>(true), mainFlags)
        assertTrue(viewModel.accountDetails.value.isMainItem)
        assertEquals(listOf(AccountDetailsViewModel.ViewEvent.RefreshRequested), events)
        assertEquals(AccountDetailsViewModel.LoadingState.Idle, viewModel.loadingStateFlow.value)
    }
}

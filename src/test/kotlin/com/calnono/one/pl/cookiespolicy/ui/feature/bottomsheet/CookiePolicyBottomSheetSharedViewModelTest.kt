package com.calnono.one.pl.cookiespolicy.ui.feature.bottomsheet

import com.calnono.one.pl.cookiespolicy.ui.feature.bottomsheet.CookiePolicyBottomSheetSharedViewModel.AutoLoginEvent
import com.calnono.one.pl.cookiespolicy.ui.feature.bottomsheet.CookiePolicyBottomSheetSharedViewModel.SheetEvent
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper

/**
 * The cookie-policy sheet's link to the login screen, built by its factory: the sheet's document link and its closing
 * (with or without the toast about the settings) reach the login screen in order, and so does the request to hold back
 * the biometric auto-login while the sheet is open.
 */
@RunWith(RobolectricTestRunner::class)
class CookiePolicyBottomSheetSharedViewModelTest {

    private val scope = MainScope()
    private val viewModel = CookiePolicyBottomSheetSharedViewModelFactory.create().get()

    @After
    fun tearDown() = scope.cancel()

    @Test
    fun theSheetsActionsAndTheAutoLoginHoldReachTheLoginScreen() {
        val sheet = mutableListOf<SheetEvent>()
        val autoLogin = mutableListOf<AutoLoginEvent>()
        viewModel.getSheetEventsFlow().onEach { sheet += it }.launchIn(scope)
        viewModel.getAutoLoginEventsFlow().onEach { autoLogin += it }.launchIn(scope)
        ShadowLooper.idleMainLooper()

        viewModel.blockBiometricAutoLogin(true)
        viewModel.navigateToCookiesPolicyDocument()
        viewModel.onBottomSheetClosed(showNavigationToastInfo = true)
        viewModel.onBottomSheetClosed()
        viewModel.blockBiometricAutoLogin(false)
        ShadowLooper.idleMainLooper()

        assertEquals(
            listOf(SheetEvent.NavigateToCookiesPolicyDocument, SheetEvent.BottomSheetClosed(true), SheetEvent.BottomSheetClosed(false)),
            sheet
        )
        assertEquals(listOf(AutoLoginEvent.BlockAutoLoginAction(true), AutoLoginEvent.BlockAutoLoginAction(false)), autoLogin)
    }
}

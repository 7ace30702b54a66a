/*
 * Renders one of several presentations from a supplied UI state: a looping Lottie loader, an error
 * view, an enable prompt, or one or more account summaries. The `when` branches are checked in
 * order, so loading wins over an error, an error wins over the not-enabled flag, and that flag
 * wins over the account list. Each non-loading branch reports an analytics event through
 * `trackEvent`. It then uses a `LaunchedEffect` that waits 100 ms and requests focus on a
 * `FocusRequester` remembered across recompositions.
 */
package com.calnono.one.pl.login.ui.features.remembereduser

import errors.UiError
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.unit.dp
import com.airbnb.lottie.compose.LottieAnimation
import com.airbnb.lottie.compose.LottieCompositionSpec
import com.airbnb.lottie.compose.LottieConstants
import com.airbnb.lottie.compose.rememberLottieComposition
import com.calnono.flame.components.view.loader.LoaderPrimary
import app.theme2.AppColorPalette
import app.res2.StyleIds
import ids.QuickBalanceIds
import kotlinx.coroutines.delay

/**
 * `onEnable` and `onEvent` are only handed to child views. `trackEvent` is called directly in
 * composition, so it runs on every recomposition of the active branch, not once per display.
 */
@Composable
fun BraraVioView(
    uiState: () -> BraraVioViewModel.UiState,
    onEnable: () -> Unit,
    trackEvent: (category: Int, actionId: Int) -> Unit,
    onEvent: (UiError) -> Unit,
) {
    // Each variant of the view receives focus shortly after it is shown
    val errorRequester = remember { FocusRequester() }
    val enabledRequester = remember { FocusRequester() }
    val disabledRequester = remember { FocusRequester() }

    Column(
        modifier = Modifier
            .background(color = AppColorPalette.color15)
            .padding(top = 16.dp)
            .fillMaxWidth(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // The state lambda is invoked once here, so every branch below tests the same state
        // object.
        val state = uiState()
        when {
            state.loading -> {
                val composition by rememberLottieComposition(LottieCompositionSpec.RawRes(StyleIds.styleB))
                LoaderPrimary(
                    {
                        LottieAnimation(
                            composition = composition,
                            iterations = LottieConstants.IterateForever
                        )
                    },
                    modifier = Modifier.padding(vertical = 24.dp),
                )
            }

            // Because loading is tested first, a state that is both loading and carrying an error
            // still shows the loader.
            state.error != null -> {
                trackEvent(QuickBalanceIds.common, QuickBalanceIds.error)
                BraraVioErrorView(state.error, errorRequester, onEvent)
                // Keyed on the error value, so a different error restarts the effect and focuses
                // again. The `Unit`-keyed effects below run only when their branch enters
                // composition.
                LaunchedEffect(state.error) {
                    delay(100L)
                    errorRequester.requestFocus()
                }
            }

            state.braraVioNotEnabled -> {
                BraraVioEnableView(onEnable, disabledRequester)
                LaunchedEffect(Unit) {
                    delay(100L)
                    disabledRequester.requestFocus()
                }
            }
            // Two or more items take this branch. One item, or an empty list, falls through to the
            // single-account branch.
            state.braraVioItems.count() > 1 -> {
                trackEvent(QuickBalanceIds.common, QuickBalanceIds.multipleAccounts)
                // Only the item at index 0 gets `enabledRequester` and the rest get null. With
                // three items, focus lands on the first account.
                state.braraVioItems.forEachIndexed { index, item ->
                    drawAccounts(
                        accountName = item.accountName,
                        accountBalance = item.accountBalance,
                        accountPercentage = item.accountPercentage,
                        accountCurrency = item.accountCurrency,
                        lastTransactionName = item.lastTransactionName,
                        lastTransactionAmount = item.lastTransactionAmount,
                        requester = if (index == 0) enabledRequester else null
                    )
                }
                LaunchedEffect(Unit) {
                    delay(100L)
                    enabledRequester.requestFocus()
                }
            }
            else -> {
                trackEvent(QuickBalanceIds.common, QuickBalanceIds.singleAccount)
                // With an empty list nothing is drawn here, yet the single-account event is still
                // tracked.
                state.braraVioItems.firstOrNull()?.let { item ->
                    drawAccounts(
                        accountName = item.accountName,
                        accountBalance = item.accountBalance,
                        accountPercentage = item.accountPercentage,
                        accountCurrency = item.accountCurrency,
                        lastTransactionName = item.lastTransactionName,
                        lastTransactionAmount = item.lastTransactionAmount,
                        requester = enabledRequester
                    )
                    // Only the single-account layout adds this bottom spacer; the multi-account
                    // list does not.
                    Spacer(modifier = Modifier.height(16.dp))
                }
                LaunchedEffect(Unit) {
                    delay(100L)
                    enabledRequester.requestFocus()
                }
            }
        }
    }
}

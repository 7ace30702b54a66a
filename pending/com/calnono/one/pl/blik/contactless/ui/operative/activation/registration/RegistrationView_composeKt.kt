/*
 * Draws the registration screen from a UiState. While loading, it shows a full-screen loader with
 * an animation and a subtitle that changes over time. On error, it shows a failure page whose one
 * button either retries or closes. On success, it shows a success page with a close button. The
 * caller supplies the retry and close callbacks, and only the state decides which page appears.
 * Each page uses its title as the semantics content description, so accessibility services
 * announce it.
 */
package com.calnono.one.pl.blik.contactless.ui.operative.activation.registration

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.dp
import app.uistate.UiState
import app.res2.StyleIds
import app.resources5.ResourceIds2
import com.airbnb.lottie.compose.LottieAnimation
import com.airbnb.lottie.compose.LottieCompositionSpec
import com.airbnb.lottie.compose.rememberLottieComposition
import com.calnono.flame.components.view.loader.LoaderBigPage
import com.calnono.one.pl.ui.view.finalview.FinalFailureView
import com.calnono.one.pl.ui.view.finalview.FinalSuccessView
import com.calnono.one.pl.ui.view.finalview.FinalViewButtonData
import com.calnono.one.ui.compose.text.stringloader.StringLoader
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive

/**
 * These are the subtitles the loader rotates through, in order. The index wraps with modulo, so
 * entries can be added or removed without changing anything else.
 */
private val loaderResIds = listOf(
    ResourceIds2.registrationProgressSubtitle1,
    ResourceIds2.registrationProgressSubtitle2,
    ResourceIds2.registrationProgressSubtitle3
)

@Composable
fun RegistrationView(state: UiState, retryListener: () -> Unit, closeListener: () -> Unit) {
    // Only ErrorState uses retryListener, through its canRetry flag. The loading state uses
    // neither callback.
    when (state) {
        is UiState.LoadingState -> RegistrationInProgress()
        is UiState.ErrorState -> RegistrationError(state.canRetry, retryListener, closeListener)
        is UiState.SuccessState -> RegistrationSuccess(closeListener)
    }
}

@Composable
private fun RegistrationInProgress() {
    val composition = rememberLottieComposition(LottieCompositionSpec.RawRes(StyleIds.registrationAnimation))
    val text = StringLoader.getString(ResourceIds2.registrationProgressTitle)
    // The loader starts on a subtitle that is not in loaderResIds, so it shows only for the first
    // five seconds. remember keeps this state across recompositions.
    val subtitle = remember { mutableIntStateOf(ResourceIds2.registrationProgressSubtitle) }
    // Cycles through the subtitles every five seconds while the registration is running.
    LaunchedEffect(Unit) {
        // Keyed on Unit, the effect starts once when this composable enters composition. It is
        // cancelled when the composable leaves, which ends the loop. For example, subtitle1
        // appears at 5 s, subtitle2 at 10 s and subtitle3 at 15 s. At 20 s, i is 3, and 3 % 3
        // wraps back to subtitle1.
        var i = 0
        while (isActive) {
            delay(5000)
            subtitle.intValue = loaderResIds[i++ % loaderResIds.size]
        }
    }
    // Writing subtitle.intValue in the effect causes a recomposition, which reads the new string
    // here. Setting iterations to Int.MAX_VALUE keeps the animation repeating for as long as the
    // loader is shown.
    LoaderBigPage(
        content = {
            LottieAnimation(
                composition = composition.value,
                modifier = Modifier.size(98.dp),
                iterations = Int.MAX_VALUE
            )
        },
        modifier = Modifier.semantics {
            // Only the title goes into the description; the rotating subtitle is not announced
            // through it.
            contentDescription = text.toString()
        },
        title = text,
        subtitle = StringLoader.getString(subtitle.intValue),
        isFullScreen = true
    )
}

@Composable
private fun RegistrationError(canRetry: Boolean, retryListener: () -> Unit, closeListener: () -> Unit) {
    val title = StringLoader.getString(ResourceIds2.registrationErrorTitle).toString()
    Box(modifier = Modifier.semantics {
        contentDescription = title
    }, contentAlignment = Alignment.Center) {
        // canRetry picks the button label and its callback together, so they always match. When it
        // is true, the button reads retry and calls retryListener. When it is false, it reads
        // close and calls closeListener.
        FinalFailureView(
            headline = title,
            message = StringLoader.getString(ResourceIds2.registrationErrorDescription).toString(),
            buttonPrimary = FinalViewButtonData(
                text = StringLoader.getString(
                    if (canRetry) ResourceIds2.retryButton
                    else ResourceIds2.closeButton
                ).toString(),
                onClick = if (canRetry) retryListener else closeListener
            )
        )
    }
}

@Composable
private fun RegistrationSuccess(closeListener: () -> Unit) {
    val title = StringLoader.getString(ResourceIds2.registrationSuccessTitle).toString()
    Box(modifier = Modifier.semantics {
        contentDescription = title
    }, contentAlignment = Alignment.Center) {
        // The success page has only a close button, and it calls closeListener.
        FinalSuccessView(
            headline = title,
            text = StringLoader.getString(ResourceIds2.registrationSuccessDescription).toString(),
            buttonPrimary = FinalViewButtonData(
                text = StringLoader.getString(ResourceIds2.closeButton).toString(),
                onClick = closeListener
            )
        )
    }
}

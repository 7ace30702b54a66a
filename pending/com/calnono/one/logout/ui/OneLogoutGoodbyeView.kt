/*
 * Draws a full-screen, white, vertically scrollable goodbye screen: a drawable chosen by the
 * caller at the top, then up to four centred texts loaded through StringLoaderComponent, in a
 * fixed order. Each text has its own test id, style and padding. The column stacks them from the
 * top, and scrolling keeps the lower texts reachable when the content is taller than the screen.
 */
package com.calnono.one.logout.ui

import androidx.annotation.DrawableRes
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp

import com.calnono.one.ui.compose.text.stringloader.StringLoaderComponent

import localization.LogoutStrings
import modifiers.accessibleText
import modifiers.testId
import palette.DsColors
import typography.DsTextStyles

/**
 * idRes must be a drawable resource id, because painterResource loads it directly. The image is
 * decorative, so its contentDescription is null and screen readers skip it.
 */
@Composable
@Suppress("LongMethod")
internal fun OneLogoutGoodbyeView(@DrawableRes idRes: Int) {
    // fillMaxSize and background come before verticalScroll, so the white fills the whole viewport
    // and not only the height of the content. rememberScrollState keeps the scroll position across
    // recompositions.
    Column(
        modifier =
        Modifier
            .fillMaxSize()
            .background(color = Color.White)
            .verticalScroll(
                state = rememberScrollState()
            ),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // The 32dp top padding is the only space above the image, and the thanks text that follows
        // has no top padding of its own.
        Image(
            painter = painterResource(id = idRes),
            contentDescription = null,
            modifier =
            Modifier
                .testId(testId = "imageTopGoodbye")
                .padding(top = 32.dp),
        )
        // Each text is only shown when the loaded string is not blank.
        StringLoaderComponent.StringLoaderWidget(LogoutStrings.goodbyeThanks)
            .takeUnless { it.isBlank() }
            ?.let { resp0 ->
                Text(
                    text = resp0,
                    modifier =
                    Modifier
                        .testId(testId = "thanksTextGoodbye")
                        .accessibleText()
                        .padding(horizontal = 24.dp),
                    textAlign = TextAlign.Center,
                    style = DsTextStyles.subtitleMedium(true)
                )
            }
        // This text has no top padding, so it sits right under the thanks text. It differs only in
        // its highlight colour and style. When a string is blank, its padding is skipped as well.
        // For example, if goodbyeThanks is blank, this text moves up directly under the image.
        StringLoaderComponent.StringLoaderWidget(LogoutStrings.goodbyeSeeYou)
            .takeUnless { it.isBlank() }
            ?.let { resp1 ->
                Text(
                    text = resp1,
                    modifier =
                    Modifier
                        .testId(testId = "seeyouTextGoodbye")
                        .accessibleText()
                        .padding(horizontal = 24.dp),
                    color = DsColors.highlight,
                    textAlign = TextAlign.Center,
                    style = DsTextStyles.subtitleHighlight(true)
                )
            }
        // The 12dp top padding separates the message from the two heading lines. If goodbyeSeeYou
        // is blank, the message sits 12dp below the thanks text.
        StringLoaderComponent.StringLoaderWidget(LogoutStrings.goodbyeMessage)
            .takeUnless { it.isBlank() }
            ?.let { resp2 ->
                Text(
                    text = resp2,
                    modifier =
                    Modifier
                        .testId(testId = "msgTextGoodbye")
                        .accessibleText()
                        .padding(
                            start = 24.dp,
                            top = 12.dp,
                            end = 24.dp
                        ),
                    textAlign = TextAlign.Center,
                    style = DsTextStyles.bodyLarge(true)
                )
            }
        // The larger 22dp gap and bold style set this last text apart from the message above it.
        StringLoaderComponent.StringLoaderWidget(LogoutStrings.goodbyeActivate)
            .takeUnless { it.isBlank() }
            ?.let { resp3 ->
                Text(
                    text = resp3,
                    modifier =
                    Modifier
                        .testId(testId = "activateTextGoodbye")
                        .accessibleText()
                        .padding(
                            start = 24.dp,
                            top = 22.dp,
                            end = 24.dp
                        ),
                    textAlign = TextAlign.Center,
                    style = DsTextStyles.bodyLargeBold(true)
                )
            }
    }
}

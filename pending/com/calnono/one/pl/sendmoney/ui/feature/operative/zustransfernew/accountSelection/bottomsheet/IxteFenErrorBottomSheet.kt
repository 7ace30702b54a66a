/*
 * Shows a full-width error bottom sheet: an image, a caller-supplied title, a fixed subtitle and
 * description, and two buttons whose clicks go to the caller's two callbacks. ZusErrorView only
 * lays out this content and keeps no state of its own. newInstance builds the sheet fragment for
 * IxteFenErrorFragment and stores the title resource id in its arguments. It also hides the header
 * and registers the close callback on the returned instance, so those settings are in place before
 * the caller shows it.
 */
package com.calnono.one.pl.sendmoney.ui.feature.operative.zustransfernew.accountSelection.bottomsheet

import alert.BottomSheetFactory
import androidx.annotation.StringRes
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.core.os.bundleOf
import button.ButtonActionsBuilder
import button.ButtonConfigBuilder
import button.ButtonDataBuilder
import button.ButtonStyleBuilder
import button.FlameButton
import com.calnono.one.components.view.bottomsheet.OneBottomSheetFragment
import com.calnono.one.ui.compose.text.stringloader.StringLoader
import app.torladex.compose.IconSource
import app.res2.DrawableIds
import app.resources5.ResourceIds2
import spacer.ButtonSpacer
import theme.FlameTheme

/**
 * Title must be a string resource id; it is resolved through StringLoader on each composition,
 * while subtitle and description always come from fixed resources.
 */
@Composable
internal fun ZusErrorView(
    @StringRes title: Int,
    theme: FlameTheme,
    onFirstAction: () -> Unit,
    onSecondAction: () -> Unit
) {
    // The surface background fills the full width, and the 16dp padding sits inside it, so the
    // colour reaches the sheet edges.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .background(MaterialTheme.colors.surface)
            .padding(16.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally

    ) {
        // A null content description makes accessibility services skip the image and read only the
        // texts below it.
        Image(painter = painterResource(id = DrawableIds.drawableBigK), contentDescription = null)
        Text(
            text = StringLoader.getString(title),
            style = theme.decisionTypography.titleStyle(true)
        )
        Text(
            text = StringLoader.getString(ResourceIds2.zusErrorSubtitle),
            modifier = Modifier.padding(12.dp),
            style = theme.decisionTypography.subtitleStyle(true)
        )
        // Only this text fills the width and centres its lines, so a multi-line description stays
        // centred.
        Text(
            text = StringLoader.getString(ResourceIds2.zusErrorDescription),
            modifier = Modifier
                .fillMaxWidth()
                .padding(12.dp),
            textAlign = TextAlign.Center,
            style = theme.decisionTypography.titleStyle(true)
        )
        Spacer(modifier = Modifier.height(4.dp))

        // Each button is built in the same three steps: data (icon and text), actions (click),
        // then config (style).
        val firstButtonData = ButtonDataBuilder().apply {
            setIcon(IconSource.Resource(DrawableIds.drawableFirstButtonIcon))
            setText(StringLoader.getString(ResourceIds2.zusErrorFirstButton))
        }.build()
        val firstButtonActions = ButtonActionsBuilder().apply {
            // The click lambda ignores both of its arguments and only forwards the click to
            // onFirstAction.
            setOnClick { _, _ -> onFirstAction() }
        }.build()
        FlameButton(
            firstButtonData,
            0,
            ButtonConfigBuilder().apply {
                // The style is built with enabled set to true, so the button accepts clicks from
                // its first composition.
                setStyle(ButtonStyleBuilder().apply { setEnabled(true) }.build())
            }.build(),
            firstButtonActions
        )

        // ButtonSpacer takes the same theme as the texts, so the gap between the two buttons
        // follows that theme.
        ButtonSpacer(theme)

        val secondButtonData = ButtonDataBuilder().apply {
            setIcon(IconSource.Resource(DrawableIds.drawableSecondButtonIcon))
            setText(StringLoader.getString(ResourceIds2.zusErrorSecondButton))
        }.build()
        val secondButtonActions = ButtonActionsBuilder().apply {
            // Mirrors the first button, but the click goes to onSecondAction instead.
            setOnClick { _, _ -> onSecondAction() }
        }.build()
        FlameButton(
            secondButtonData,
            1,
            ButtonConfigBuilder().apply {
                setStyle(ButtonStyleBuilder().apply { setEnabled(true) }.build())
            }.build(),
            secondButtonActions
        )
    }
}

/**
 * PublishedApi lets public inline functions in this module call this internal function.
 */
@PublishedApi
internal fun newInstance(@StringRes title: Int, closeAction: () -> Unit): OneBottomSheetFragment<IxteFenErrorFragment> =
    BottomSheetFactory.newInstance(
        IxteFenErrorFragment::class.java,
        bundleOf("title" to title)
    ).apply {
        isShowHeader = false
        // closeAction is attached to the returned instance only; calling newInstance again builds
        // a new sheet with its own listener.
        setCloseListener(closeAction)
    }

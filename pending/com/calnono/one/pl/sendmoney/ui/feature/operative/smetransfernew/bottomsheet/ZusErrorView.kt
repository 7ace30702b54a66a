/*
 * Builds the content shown for a ZUS error and the bottom sheet that hosts it. ZusErrorView lays
 * out an image, the caller's title, a fixed subtitle and description, and two option rows whose
 * taps call the two lambdas it receives. newZusErrorSheet wraps ZusPelbeDexErrorFragment in a
 * headerless sheet and passes the title resource id through the fragment arguments. The fragment
 * reads the id back and renders ZusErrorView with its own actions.
 */
package com.calnono.one.pl.sendmoney.ui.feature.operative.smetransfernew.bottomsheet

import app.common.kotlin.ApiMarker as c_2
import alert.BottomSheetFactory
import androidx.annotation.StringRes
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.core.os.bundleOf
import com.calnono.one.components.view.bottomsheet.OneBottomSheetFragment
import com.calnono.one.ui.compose.text.stringloader.StringLoader
import divider.DashDivider
import app.res2.DrawableIds
import app.ui.wrapper.FlameImage
import app.option.item.OptionItemDataBuilder
import app.option.item.OptionItemDecorationBuilder
import app.option.item.OptionItemInteractionBuilder
import optionitem.OptionItemTrailingBuilder
import optionitem.optionItem
import app.resources5.ResourceIds2
import theme.FlameTheme

/**
 * title is a string resource id that StringLoader resolves, not literal text. firstAction runs
 * when the first option row is selected and secondAction when the second one is.
 */
@Composable
fun ZusErrorView(
    @StringRes title: Int,
    theme: FlameTheme,
    firstAction: () -> Unit,
    secondAction: () -> Unit
) {
    Column(
        horizontalAlignment = Alignment.CenterHorizontally,
        modifier = Modifier
            .fillMaxWidth()
            .background(MaterialTheme.colors.c())
            .padding(16.dp)
    ) {
        // The null content description keeps this image out of accessibility announcements.
        Image(
            painter = painterResource(id = DrawableIds.zusErrorImage),
            contentDescription = null
        )
        Text(
            text = StringLoader.getString(resId = title),
            style = theme.decisionTypography.titleStyle(true)
        )
        Text(
            modifier = Modifier.padding(12.dp),
            text = StringLoader.getString(resId = ResourceIds2.zusErrorSubtitle),
            style = theme.decisionTypography.subtitleStyle(true)
        )
        // Unlike the subtitle above, this text fills the width, is centered and reuses the title
        // style.
        Text(
            modifier = Modifier
                .fillMaxWidth()
                .padding(12.dp),
            text = StringLoader.getString(resId = ResourceIds2.zusErrorDescription),
            textAlign = TextAlign.Center,
            style = theme.decisionTypography.titleStyle(true)
        )
        Spacer(modifier = Modifier.size(4.dp))
        // Index 0 marks this as the first row. Its trailing decoration is made visible, and its
        // selection callback ignores both lambda arguments and forwards to firstAction.
        optionItem(
            data = OptionItemDataBuilder().apply {
                icon = FlameImage.Resource(DrawableIds.websiteOptionIcon)
                this.title = StringLoader.getString(
                    resId = ResourceIds2.zusErrorWebsiteOption
                )
            }.build(),
            index = 0,
            decoration = OptionItemDecorationBuilder().apply {
                trailing = OptionItemTrailingBuilder().apply {
                    isVisible = true
                }.build()
            }.build(),
            interaction = OptionItemInteractionBuilder().apply {
                onSelected = { _, _ ->
                    firstAction()
                }
            }.build()
        )
        // The dashed divider separates the website option from the global position option.
        DashDivider(theme)
        // The second row has index 1 and forwards selection to secondAction.
        optionItem(
            data = OptionItemDataBuilder().apply {
                icon = FlameImage.Resource(DrawableIds.globalPositionOptionIcon)
                this.title = StringLoader.getString(
                    resId = ResourceIds2.zusErrorGlobalPositionOption
                )
            }.build(),
            index = 1,
            decoration = OptionItemDecorationBuilder().apply {
                trailing = OptionItemTrailingBuilder().apply {
                    isVisible = true
                }.build()
            }.build(),
            interaction = OptionItemInteractionBuilder().apply {
                onSelected = { _, _ ->
                    secondAction()
                }
            }.build()
        )
    }
}

/**
 * The title is stored under "title", which ZusPelbeDexErrorFragment reads back with getInt.
 * Keep both keys the same.
 */
@c_2
fun newZusErrorSheet(
    @StringRes title: Int,
    closeAction: () -> Unit
): OneBottomSheetFragment<ZusPelbeDexErrorFragment> =
    BottomSheetFactory.newInstance(
        ZusPelbeDexErrorFragment::class.java,
        bundleOf(
            "title" to title
        )
    ).apply {
        // Hides the sheet header, so the title drawn inside ZusErrorView is the only heading
        // shown.
        setShowHeader(false)
        // closeAction runs when the sheet is closed, separately from the two option callbacks.
        setCloseListener(closeAction)
    }

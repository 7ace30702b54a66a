/*
 * Turns help center items into Compose UI. Headers become accessible heading text, and info items
 * become INFO-style alerts. Each kind of option item is mapped to option-row data with an icon, a
 * title and an optional subtitle. Channel items load their icon asynchronously through an image
 * painter, while service-line and static-button items use vector resources.
 */
package com.calnono.one.pl.helpcenter.ui.feature.main

import accessibility.toAnnotatedString
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.semantics.heading
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import coil.compose.rememberAsyncImagePainter
import coil.request.ImageRequest
import com.calnono.flame.components.view.v2.alert.AlertDataBuilder
import com.calnono.flame.components.view.v2.alert.AlertDecoration
import com.calnono.flame.components.view.v2.alert.FlameAlert
import com.calnono.one.ui.compose.text.stringloader.StringLoader
import app.helpcenter5.HelpCenterChannelItem
import helpcenter.HelpCenterHeaderItem
import helpcenter.HelpCenterInfoItem
import app.helpcenter5.HelpCenterOptionItem
import app.helpcenter5.HelpCenterSection
import app.helpcenter5.HelpCenterServiceLineItem
import app.helpcenter5.HelpCenterStaticButtonItem
import app.ui.wrapper.FlameImage
import imageconfig.ImageRequestConfig
import app.option.item.OptionItemDataBuilder
import app.option.item.OptionItemDataSource
import app.activity.result.DrawableIds
import theme.FlameTheme

@Composable
internal fun HelpCenterHeaderItemView(
    theme: FlameTheme,
    header: HelpCenterHeaderItem,
    showTopPadding: Boolean = true,
) {
    // When showTopPadding is false, the header sits flush against whatever is above it.
    val topPadding = if (showTopPadding) 16.dp else 0.dp
    // heading() marks the text as a heading for accessibility services, so screen-reader users can
    // jump between section titles.
    val headingModifier = Modifier
        .padding(top = topPadding)
        .semantics { heading() }

    Text(
        modifier = headingModifier,
        text = StringLoader.getString(header.textRes),
        style = theme.decisionTypography.headerTextStyle(true),
    )
}

@Composable
internal fun HelpCenterInfoItemView(
    theme: FlameTheme,
    info: HelpCenterInfoItem,
) {
    val alertData = AlertDataBuilder().apply {
        setText(info.text.toAnnotatedString())
    }.build()
    FlameAlert(
        data = alertData,
        decoration = AlertDecoration.Type.INFO,
        theme = theme,
    )
}

// Each section with a header adds 16dp; spacing shrinks to 8dp when that total is below heightToReduce.
private fun sectionsSpacing(
    helpCenterSections: List<HelpCenterSection>,
    reduceHeight: Boolean,
    heightToReduce: Dp,
): Dp {
    return if (reduceHeight) {
        // Example: three sections, two of them with headers, give 32. With heightToReduce at 40dp,
        // 32 is below it, so the spacing is 8dp; at 32dp or less it is 16dp. An empty list counts
        // 0, so any positive heightToReduce gives 8dp.
        val totalHeaderHeight = 16 * helpCenterSections.count { it.headerItem != null }
        if (totalHeaderHeight.dp < heightToReduce) 8.dp else 16.dp
    } else {
        // Without reduceHeight, no spacing is added between sections.
        0.dp
    }
}

@Composable
internal fun HelpCenterChannelItem.toOptionItemData(): OptionItemDataSource = OptionItemDataBuilder().apply {
    // LocalContext.current can only be read during composition, and rememberAsyncImagePainter
    // below is composable too, which is why this mapper is @Composable.
    val imageRequest = ImageRequest
        .Builder(LocalContext.current)
        .c(iconPath)
        .j(DrawableIds.imagePlaceholder)
        .f(DrawableIds.imagePlaceholder)
        .g(DrawableIds.imagePlaceholder)
        .r(ImageRequestConfig.DEFAULT)
        .b()

    setIcon(FlameImage.Custom(rememberAsyncImagePainter(imageRequest)))
    setTitle(text.toAnnotatedString())
}.build()

@Composable
internal fun HelpCenterOptionItem.toOptionItemData(): OptionItemDataSource {
    // The when has no else branch, so it must cover every HelpCenterOptionItem subtype, and a new
    // subtype needs a new branch here. In the first branch, the smart cast makes
    // this.toOptionItemData() call the HelpCenterChannelItem extension rather than recurse.
    return when (this) {
        is HelpCenterChannelItem -> this.toOptionItemData()
        is HelpCenterServiceLineItem -> {
            OptionItemDataBuilder().apply {
                setIcon(FlameImage.Vector(ImageVector.vectorResource(iconRes)))
                setTitle(StringLoader.getString(textRes))
                // The subtitle is null when additionalTextRes is null, and static buttons below
                // never set one.
                setSubtitle(additionalTextRes?.let { StringLoader.getString(it) })
            }.build()
        }

        is HelpCenterStaticButtonItem -> {
            OptionItemDataBuilder().apply {
                setIcon(FlameImage.Vector(ImageVector.vectorResource(iconRes)))
                setTitle(StringLoader.getString(textRes))
            }.build()
        }
    }
}

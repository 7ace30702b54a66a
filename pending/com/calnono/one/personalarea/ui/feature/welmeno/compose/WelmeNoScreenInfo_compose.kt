/*
 * Builds a scrolling info screen from a WelmeNoInfoScreenModel. The screen has an optional header
 * of title, message and question text, then one icon-and-text row per tooltip model.
 * WelmeNoScreenInfoComposeView hosts a LazyColumn, and populateItems fills it: first the header as
 * one item, then the tooltip rows, each keyed and typed through two extension properties. All text
 * is loaded by resource id through StringLoader, and each element is tagged with the id it shows.
 */
package com.calnono.one.personalarea.ui.feature.welmeno.compose

import images.ImageResources
import icons.SecurityZoneItemIds
import accessibility.tagWithResource
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import app.activity.result.DrawableIds
import app.hyperlink.OneTextStyle
import strings.ResourceIds
import app.theme2.AppColorPalette
import com.calnono.one.ui.compose.text.stringloader.StringLoader

/**
 * Four tooltip rows; the third and fourth share one text resource and differ only by icon.
 */
private val defaultItems = listOf(
    WelmeNoInfoScreenModel.TooltipModel(
        DrawableIds.securityTooltipIconFirst,
        ResourceIds.tooltipTextFirst
    ),
    WelmeNoInfoScreenModel.TooltipModel(
        DrawableIds.securityTooltipIconSecond,
        ResourceIds.tooltipTextSecond
    ),
    WelmeNoInfoScreenModel.TooltipModel(
        SecurityZoneItemIds.tooltipIcon,
        ResourceIds.tooltipTextShared
    ),
    WelmeNoInfoScreenModel.TooltipModel(
        DrawableIds.securityTooltipIconFourth,
        ResourceIds.tooltipTextShared
    )
)

private val defaultInfo = WelmeNoInfoScreenModel(
    title = ResourceIds.infoTitle,
    message = ResourceIds.infoMessage,
    question = ResourceIds.infoQuestion,
    items = defaultItems
)

@Composable
private fun HeaderView(title: Int?, message: Int?, question: Int?) {
    Column(
        modifier = Modifier.fillMaxWidth().padding(start = 16.dp, end = 16.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        if (title != null) {
            Text(
                text = StringLoader.getString(title),
                modifier = Modifier.tagWithResource(title),
                style = OneTextStyle.primary(canScaleOnAccessibility = true)
            )
        }
        if (message != null) {
            Text(
                text = StringLoader.getString(message),
                modifier = Modifier.padding(top = 6.dp).tagWithResource(message),
                style = OneTextStyle.secondary(canScaleOnAccessibility = true),
            )
        }
        if (question != null) {
            Text(
                text = StringLoader.getString(question),
                modifier = Modifier.padding(top = 26.dp).tagWithResource(question),
                style = OneTextStyle.tertiary(canScaleOnAccessibility = true),
            )
        }
    }
}

@Composable
fun WelmeNoScreenInfoComposeView(screenInfo: WelmeNoInfoScreenModel) {
    LazyColumn(
        modifier = Modifier.background(AppColorPalette.color06)
    ) {
        populateItems(screenInfo)
    }
}

private fun LazyListScope.populateItems(screenInfo: WelmeNoInfoScreenModel) {
    // The header is a single unkeyed item placed before every tooltip row.
    item {
        HeaderView(screenInfo.title, screenInfo.message, screenInfo.question)
    }
    // Rows follow the order of screenInfo.items, and an empty list leaves only the header.
    items(
        screenInfo.items,
        key = { item -> item.itemKey },
        contentType = { item -> item.itemContentType }
    ) { item ->
        TooltipItem(
            item.iconResource,
            item.textResource
        )
    }
}

/**
 * The key is the model's toString() result, and lazy list keys must be distinct, so two items
 * whose strings match cannot appear in one list.
 */
private val WelmeNoInfoScreenModel.TooltipModel.itemKey: Any
    get() = this.toString()

/**
 * The model itself is the content type, so rows are grouped for composition reuse by model
 * equality.
 */
private val WelmeNoInfoScreenModel.TooltipModel.itemContentType: Any
    get() = this

@Composable
private fun TooltipItem(iconResource: Int, textResource: Int) {
    Row(
        modifier = Modifier.fillMaxWidth().padding(16.dp),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // With a null contentDescription, accessibility services treat the icon as decorative, and
        // Color.Unspecified draws the image in its own colors with no tint.
        Icon(
            painter = ImageResources.painterResource(iconResource),
            contentDescription = null,
            modifier = Modifier
                .size(24.dp)
                .tagWithResource(iconResource),
            tint = Color.Unspecified
        )
        Text(
            text = StringLoader.getString(textResource),
            modifier = Modifier
                .weight(0.9f)
                .padding(start = 15.dp)
                .tagWithResource(textResource),
            style = OneTextStyle.secondary(canScaleOnAccessibility = true),
        )
    }
}

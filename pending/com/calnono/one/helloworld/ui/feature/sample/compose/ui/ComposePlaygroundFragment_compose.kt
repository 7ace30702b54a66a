/*
 * Renders a playground screen from a view-model state, in one direction: Playground chooses
 * between PlaygroundLoading and PlaygroundList, and PlaygroundList renders one PlaygroundListItem
 * per item. The loading view shows a looping animation above a title and a message. The list shows
 * each item's text followed by a dashed divider. Every composable below Playground runs with
 * flagLocal provided as true.
 */
package com.calnono.one.helloworld.ui.feature.sample.compose.ui

import androidx.compose.animation.animateContentSize
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathEffect
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.dp
import com.airbnb.lottie.compose.LottieAnimation
import com.airbnb.lottie.compose.LottieCompositionSpec
import com.airbnb.lottie.compose.LottieConstants
import com.airbnb.lottie.compose.rememberLottieComposition
import com.calnono.one.helloworld.ui.feature.sample.compose.mvvm.ComposePlaygroundViewModel
import com.calnono.one.helloworld.ui.feature.sample.compose.mvvm.PlaygroundItem
import app.theme.text.flagLocal
import app.theme2.AppColorPalette
import app.hyperlink.OneTextStyle
import strings.StringIds
import raw.RawIds
import com.calnono.one.ui.compose.text.stringloader.StringLoader

@Composable
fun Playground(state: ComposePlaygroundViewModel.PlaygroundState) {
    // The provider wraps both branches, so the loading view and the list both read flagLocal as
    // true.
    CompositionLocalProvider(flagLocal provides true) {
        Box(
            modifier = Modifier.fillMaxSize().background(color = Color.h()),
            contentAlignment = Alignment.TopStart
        ) {
            // Only isLoading picks the branch, so items are ignored while loading, and an empty
            // list with isLoading false shows an empty column rather than the loader.
            if (state.isLoading) {
                PlaygroundLoading()
            } else {
                PlaygroundList(list = state.items)
            }
        }
    }
}

@Composable
fun PlaygroundList(list: List<PlaygroundItem>) {
    LazyColumn(modifier = Modifier.fillMaxSize().padding(16.dp).animateContentSize()) {
        // Every item returns the same content type (null), and no key is given, so items are
        // identified by their position in the list.
        items(items = list, contentType = { null }) { item ->
            PlaygroundListItem(item = item)
        }
    }
}

@Composable
fun PlaygroundListItem(item: PlaygroundItem) {
    Text(
        text = item.text,
        modifier = Modifier.padding(top = 6.dp),
        style = OneTextStyle.itemStyle()
    )
    // The line runs along y = 0 and its stroke width is the canvas height, which is 1.dp in
    // pixels, for example 3px at density 3; the dash pattern is 10px on and 5px off, so a
    // 300px-wide line draws 20 dashes.
    Canvas(modifier = Modifier.fillMaxWidth().height(1.dp)) {
        drawLine(
            color = AppColorPalette.dividerColor(),
            start = Offset(0F, 0F),
            end = Offset(size.width, 0F),
            strokeWidth = size.height,
            pathEffect = PathEffect.dashPathEffect(intervals = floatArrayOf(10F, 5F), phase = 0F)
        )
    }
}

@Composable
fun PlaygroundLoading() {
    // Merging descendants makes accessibility services treat the animation and both texts as a
    // single node.
    Column(
        modifier = Modifier.fillMaxWidth().semantics(mergeDescendants = true) {},
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // The composition is null until the raw resource has loaded, and LottieAnimation draws
        // nothing until then; IterateForever keeps it looping for as long as the loader is shown.
        val composition by rememberLottieComposition(LottieCompositionSpec.RawRes(RawIds.loadingAnimation))
        LottieAnimation(
            composition = composition,
            modifier = Modifier.padding(top = 30.dp).size(60.dp),
            iterations = LottieConstants.IterateForever
        )
        // The title sits 14dp below the 60dp animation, and the message 8dp below the title.
        Text(
            text = StringLoader.getString(StringIds.loadingTitle),
            modifier = Modifier.padding(top = 14.dp),
            style = OneTextStyle.titleStyle()
        )
        Text(
            text = StringLoader.getString(StringIds.loadingMessage),
            modifier = Modifier.padding(top = 8.dp),
            style = OneTextStyle.subtitleStyle()
        )
    }
}

/*
 * Holds the lazy-list header as a composable lambda: a 138dp image, a 32dp gap, centred text
 * fetched through StringLoader, and an 8dp gap. Storing it in an object val lets callers pass one
 * shared lambda instance.
 */
package com.calnono.one.pl.blik.ui.featuresv2.recurringpayments.list.view

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.calnono.flame.components.theme.config.FlameConfigState
import com.calnono.one.ui.compose.text.stringloader.StringLoader
import app.resources10.DrawableIds
import strings.ResourceIds

object BlikRecurringPaymentsListViewSingletons {
    /**
     * The LazyItemScope receiver lets this lambda be passed directly as lazy list item content.
     * The image's null contentDescription marks it as decorative for accessibility services.
     */
    val HeaderComposable: @Composable (LazyItemScope.() -> Unit) = {
        Image(
            painter = painterResource(id = DrawableIds.listHeaderImage),
            contentDescription = null,
            modifier = Modifier
                .height(138.dp)
                .padding(horizontal = 16.dp),
        )
        Spacer(modifier = Modifier.height(32.dp))
        Text(
            text = StringLoader.getString(ResourceIds.listHeaderText),
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 16.dp),
            textAlign = TextAlign.Center,
            style = FlameConfigState.config.typography.bodyMediumDefault(true),
        )
        Spacer(modifier = Modifier.height(8.dp))
    }
}

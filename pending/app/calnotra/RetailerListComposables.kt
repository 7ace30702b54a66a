/*
 * Holds two reusable lazy-list item contents for the retailer list: an empty-state block drawn
 * over a vertical gradient, and an alert item showing a resource message.
 */
package app.calnotra

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.unit.dp
import app.resources5.ResourceIds2
import com.calnono.flame.components.theme.config.FlameConfigState
import com.calnono.one.ui.compose.text.stringloader.StringLoader
import emptystate.OneEmptyState
import ui.compose.alert.AlertItem

/**
 * Storing the lambdas as vals in an object means each list that uses them gets the same instances
 * rather than a new lambda per composition.
 */
internal object RetailerListComposables {
    /**
     * Gradient colours are read from FlameConfigState.config when the item composes; the empty
     * state itself is held to a fixed 200dp height.
     */
    val retailerListLambda1: @Composable (LazyItemScope.() -> Unit) = {
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .background(
                    brush = Brush.verticalGradient(
                        listOf(
                            FlameConfigState.config.colors.gradientStartColor,
                            FlameConfigState.config.colors.gradientEndColor,
                        )
                    )
                ),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            OneEmptyState(
                text = "subscriptions",
                modifier = Modifier
                    .height(200.dp)
            )
        }
    }

    /**
     * The message text comes from a string resource, while the tag is the fixed literal also
     * passed as the empty state's text.
     */
    val retailerListLambda2: @Composable (LazyItemScope.() -> Unit) = {
        AlertItem(
            text = StringLoader.getString(ResourceIds2.retailerListMessage),
            tag = "subscriptions"
        )
    }
}

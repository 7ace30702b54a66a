/*
 * Defines three composable lambdas for the no-code payments screen: a header line, an error-styled
 * alert, and a loading layout built from skeleton blocks. The header and alert are extensions on
 * LazyItemScope, so they can be passed straight into a lazy list's item blocks. The skeleton
 * layout instead takes a ShapeProvider, which it hands to every skeleton element it draws. Text
 * comes from StringLoader through ResourceIds2 keys, and colors and typography are read from
 * FlameConfigState.config each time a lambda composes. Because these are vals on an object, each
 * lambda is created once and shared by all callers.
 */
package com.calnono.one.pl.blik.ui.featuresv2.nocodepayments

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.material3.Text
import app.resources5.ResourceIds2
import ui.heightadjusted.ShapeProvider
import skeleton.SkeletonCircleItem
import skeleton.SkeletonItem
import com.calnono.flame.components.theme.config.FlameConfigState
import com.calnono.flame.components.view.v2.alert.AlertDataBuilder
import com.calnono.flame.components.view.v2.alert.AlertDecoration
import com.calnono.flame.components.view.v2.alert.FlameAlert
import com.calnono.one.ui.compose.text.stringloader.StringLoader

internal object NoCodePaymentsViewSingletons {

    /**
     * Fills the full width with the theme background so the header covers the list content behind
     * it.
     */
    val headerContent: @Composable LazyItemScope.() -> Unit = {
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .background(FlameConfigState.config.colors.background),
            contentAlignment = Alignment.TopStart
        ) {
            // The two paddings stack: 16dp plus 8dp gives 24dp on the left and right, and 8dp on
            // the top and bottom.
            Text(
                text = StringLoader.getString(ResourceIds2.NO_CODE_PAYMENTS_HEADER),
                modifier = Modifier
                    .padding(horizontal = 16.dp)
                    .padding(8.dp),
                style = FlameConfigState.config.typography.textStyle(true)
            )
        }
    }

    /**
     * The alert text is set through the builder before build(), so the alert is rebuilt from the
     * current string on each composition.
     */
    val alertContent: @Composable LazyItemScope.() -> Unit = {
        val alertData = AlertDataBuilder()
            .apply { setText(StringLoader.getString(ResourceIds2.NO_CODE_PAYMENTS_ALERT)) }
            .build()

        FlameAlert(
            data = alertData,
            modifier = Modifier.padding(horizontal = 16.dp),
            decoration = AlertDecoration.Error
        )
    }

    /**
     * Not tied to LazyItemScope, so it can be composed outside a lazy list. Background is applied
     * before padding, so the padded area is painted too. Passing true to wrapContentHeight lets
     * the column measure taller than the incoming maximum height.
     */
    val itemsContent: @Composable (ShapeProvider) -> Unit = { shapeProvider ->
        Column(
            modifier = Modifier
                .wrapContentHeight(Alignment.Top, true)
                .background(FlameConfigState.config.colors.background)
                .padding(top = 8.dp)
                .padding(horizontal = 16.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // A 150dp square, centered by the column's horizontal alignment.
            SkeletonItem(
                shapeProvider = shapeProvider,
                modifier = Modifier
                    .size(150.dp)
            )
            Spacer(modifier = Modifier.height(16.dp))
            SkeletonItem(
                shapeProvider = shapeProvider,
                modifier = Modifier
                    .fillMaxWidth()
                    .height(60.dp)
            )
            Spacer(modifier = Modifier.height(16.dp))
            SkeletonItem(
                shapeProvider = shapeProvider,
                modifier = Modifier
                    .fillMaxWidth()
                    .height(110.dp)
            )
            Spacer(modifier = Modifier.height(16.dp))
            // align(Start) overrides the column's centering for this one block only, pinning the
            // 100dp bar to the left edge.
            SkeletonItem(
                shapeProvider = shapeProvider,
                modifier = Modifier
                    .width(100.dp)
                    .height(24.dp)
                    .align(Alignment.Start)
            )
            Spacer(modifier = Modifier.height(16.dp))
            // Each pass adds 8dp above and 8dp below its row, so neighbouring rows end up 16dp
            // apart. Each row is 60dp tall, taken from the bar, so one pass takes 76dp and the
            // four passes take 304dp.
            repeat(4) {
                Spacer(modifier = Modifier.height(8.dp))
                Row(
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.Top
                ) {
                    // The 40dp circle is shorter than the 60dp bar, so it is centered vertically
                    // inside the row.
                    SkeletonCircleItem(
                        shapeProvider = shapeProvider,
                        modifier = Modifier
                            .size(40.dp)
                            .align(Alignment.CenterVertically)
                    )
                    Spacer(modifier = Modifier.width(20.dp))
                    // fillMaxWidth here takes the width left after the 40dp circle and the 20dp
                    // spacer.
                    SkeletonItem(
                        shapeProvider = shapeProvider,
                        modifier = Modifier
                            .fillMaxWidth()
                            .height(60.dp)
                    )
                }
                Spacer(modifier = Modifier.height(8.dp))
            }
        }
    }

}

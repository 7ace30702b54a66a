package com.calnono.one.helloworld.ui.feature.sample.compose.ui

import android.content.Context
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.icons.Icons
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.calnono.one.components.view.button.OneFloatingButtonRegular
import com.calnono.one.components.view.button.OneFloatingButtonType
import app.ui.image.ImageSource

// Renders one "step" sample button for each floating button type in the list.
fun continueToTouchIdItemContent(
    items: List<OneFloatingButtonType>,
    context: Context,
): @Composable LazyItemScope.(Int) -> Unit = { index ->
    val type = items[index]
    OneFloatingButtonRegular(
        type,
        "Continue to TouchID configuration",
        { dummyClick(context) },
        Modifier.padding(horizontal = 16.dp),
        subtitle = "Go to step 2 of 6",
        secondaryIcon = ImageSource.Vector(m0.d_2.a(Icons.Default)),
        showShadow = true,
        enabled = true,
        contentDescription = "Continue to TouchID configuration (step 2 of 6)",
    )
}

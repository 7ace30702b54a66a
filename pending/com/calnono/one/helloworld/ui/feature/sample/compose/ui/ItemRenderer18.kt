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

// Renders an extended "Call to action" button with both icons and shadow for each type in the list.
fun callToActionListItemContent(
    items: List<OneFloatingButtonType>,
    context: Context,
): @Composable LazyItemScope.(Int) -> Unit = { index ->
    val type = items[index]
    val icons = Icons.Default
    OneFloatingButtonRegular(
        type,
        "Call to action",
        { dummyClick(context) },
        Modifier.padding(horizontal = 16.dp),
        isExtended = true,
        leadingIcon = ImageSource.Vector(m0.j_2.a(icons)),
        secondaryIcon = ImageSource.Vector(m0.d_2.a(icons)),
        showShadow = true,
        enabled = true,
    )
}

package com.calnono.one.helloworld.ui.feature.sample.compose

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.calnono.one.components.view.button.OneFloatingButtonRegular
import com.calnono.one.components.view.button.OneFloatingButtonType

/**
 * Fills the parent's width with 16dp side and 8dp vertical spacing; fullWidth is also passed so
 * the button itself spans that width.
 */
@Composable
fun ComposeSampleButton(
    text: String,
    onClick: () -> Unit
) {
    OneFloatingButtonRegular(
        type = OneFloatingButtonType.Primary,
        labelTitle = text,
        clickAction = onClick,
        modifier = Modifier
            .fillMaxWidth()
            .padding(
                horizontal = 16.dp,
                vertical = 8.dp
            ),
        fullWidth = true
    )
}

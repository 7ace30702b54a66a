/*
 * Renders one entry of a lazy list of floating-button samples, backed by an array. Called with an
 * index, it shows a OneFloatingButtonRegular of that element's OneFloatingButtonType with only an
 * end icon. The start icon, enabled state and related arguments are left at their defaults.
 */
package com.calnono.one.helloworld.ui.feature.sample.compose.ui

import android.content.Context
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.icons.Icons
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.ui.image.ImageSource
import com.calnono.one.components.view.button.OneFloatingButtonRegular
import com.calnono.one.components.view.button.OneFloatingButtonType

class OneFloatingButtonSamplesItemContent9(
    val items: Array<Any?>,
    val context: Context
) {
    @Composable
    operator fun invoke(
        scope: LazyItemScope,
        index: Int
    ) {
        // Throws if the index is out of range or the element is null or of another type.
        val item = items[index] as OneFloatingButtonType
        // The click action is remembered per context, so recomposition reuses the same instance.
        OneFloatingButtonRegular(
            text = "Continue to TouchID configuration",
            onClick = remember(context) { TouchIdContinueAction9(context) },
            modifier = obtainFloatingButton(),
            contentDescription = "Continue to TouchID configuration (step 2 of 6)",
            tooltipText = "Go to step 2 of 6",
            endIcon = ImageSource.VectorImage(m0.d_2.a(Icons.Default)),
            endIconEnabled = true,
            oneFloatingButtonType = item
        )
    }

    private fun obtainFloatingButton(): Modifier = Modifier
        .padding(horizontal = 16.dp)
}

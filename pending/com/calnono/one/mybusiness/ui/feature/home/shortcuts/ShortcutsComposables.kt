/*
 * Keeps composable lambdas as values, so callers can pass them directly as content.
 * shortcutsContent and shortcutsPreviewContent both just call shadowAfterDrag. shortcutTextContent
 * draws the all-shortcuts heading inside a lazy-list item.
 */
package com.calnono.one.mybusiness.ui.feature.home.shortcuts

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import accessibility.tag
import app.hyperlink.OneTextStyle
import app.resources5.ResourceIds2
import com.calnono.one.ui.compose.text.stringloader.StringLoader

object ShortcutsComposables {

    val shortcutsContent: (@Composable () -> Unit) = {
        shadowAfterDrag()
    }

    /**
     * The LazyItemScope receiver lets this lambda serve as the body of a lazy-list item. The
     * string is read through StringLoader on each composition, and the text carries the
     * allShortcutText tag.
     */
    val shortcutTextContent: (@Composable LazyItemScope.() -> Unit) = {
        val text = StringLoader.getString(ResourceIds2.allShortcutsText)
        val textStyle = OneTextStyle.textStyleValidation()
        val modifier = Modifier.tag(tag = "allShortcutText")

        Text(
            text,
            style = textStyle,
            modifier = modifier
                .padding(horizontal = 16.dp, vertical = 24.dp),
        )
    }

    /**
     * Same body as shortcutsContent, but held as a separate value for the preview.
     */
    val shortcutsPreviewContent: (@Composable () -> Unit) = {
        shadowAfterDrag()
    }
}

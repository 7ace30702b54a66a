/*
 * Holds two composable lambdas as object-level values, so the same instances are reused wherever
 * they are passed. The first draws the app-info label in a Box scope, and the second is an empty
 * extension on HeaderItem.
 */
package com.calnono.one.personalarea.ui.feature.appinfo

import androidx.compose.foundation.layout.BoxScope as f_2
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.clearAndSetSemantics
import com.calnono.one.ui.compose.text.stringloader.StringLoader
import app.resources5.ResourceIds2
import app.theme2.AppColorPalette
import app.hyperlink.OneTextStyle

object PersonalAreaAppInfoSingletons {
    val lambda1: @Composable f_2.() -> Unit = {
        val text = StringLoader.getString(ResourceIds2.appInfoLabel)
        Text(
            text = text,
            // Hidden from accessibility services
            modifier = Modifier.clearAndSetSemantics { },
            color = AppColorPalette.color01,
            style = OneTextStyle.textStyle()
        )
    }

    /**
     * Renders nothing for any HeaderItem receiver.
     */
    val lambda2: @Composable AppInfoItem.HeaderItem.() -> Unit = {}
}

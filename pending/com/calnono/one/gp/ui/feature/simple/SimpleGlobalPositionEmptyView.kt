/*
 * Shows a fixed empty-list state as a classic view. It renders EmptyView with a set drawable and
 * the general empty-list string, and wraps it in CompositionLocalProvider so that flagLocal reads
 * true everywhere inside that subtree.
 */
package com.calnono.one.gp.ui.feature.simple

import android.content.Context
import android.util.AttributeSet
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import com.calnono.one.ui.compose.bridge.ComposeWrapperView
import app.theme.text.flagLocal
internal class SimpleGlobalPositionEmptyView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ComposeWrapperView(context, attrs, defStyleAttr) {

    @Composable
    override fun UI() {
        CompositionLocalProvider(flagLocal provides true) {
            EmptyView(
                imageResource = santander.one.gplocalization.R.drawable.ic_onboarding_umbrella,
                message = santander.one.gplocalization.R.string.general_empty_list
            )
        }
    }
}

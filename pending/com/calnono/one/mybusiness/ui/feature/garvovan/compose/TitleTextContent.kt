/*
 * Renders one lazy-list item that shows LastDays with the stored text, the same way
 * HeaderTitleContent does. invoke forwards its arguments to drawContent.
 */
package com.calnono.one.mybusiness.ui.feature.garvovan.compose

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer

internal class TitleTextContent(private val text: String) : Function3<LazyItemScope, Composer, Int, Unit>{
    @Composable
    fun drawContent(
        `$this$item`: LazyItemScope,
        it: Composer,
        changed: Int
    ) {
        LastDays(text = text)
    }

    override fun invoke(
        p1: LazyItemScope,
        p2: Composer,
        p3: Int
    ) {
        drawContent(p1, p2, p3)
    }
}

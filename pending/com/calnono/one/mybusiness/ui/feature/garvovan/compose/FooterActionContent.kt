/*
 * Renders one lazy-list item: invoke forwards to drawContent, which shows DetailHeaderComponent
 * with the stored text, the retailers category icon and a click handler.
 */
package com.calnono.one.mybusiness.ui.feature.garvovan.compose

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import app.transactions.TransactionCategories

internal class FooterActionContent(private val sequence: CharSequence, private val onClick: ()->Unit): Function3<LazyItemScope, Composer, Int, Unit> {
    @Composable
    fun drawContent(
        `$this$item`: LazyItemScope,
        it: Composer,
        changed: Int
    ) {
        DetailHeaderComponent(
            sequence,
            icon = TransactionCategories.getRetailers(),
            onClick = { onClick() }
        )
    }

    override fun invoke(
        p1: LazyItemScope,
        p2: Composer,
        p3: Int
    ) {
        drawContent(p1, p2, p3)
    }
}

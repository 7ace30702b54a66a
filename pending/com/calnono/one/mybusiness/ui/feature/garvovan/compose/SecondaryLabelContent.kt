/*
 * Renders one lazy-list item, a TitleGarvoVan heading built from the stored text and the
 * subscriptions category icon. invoke forwards its three arguments to drawContent.
 */
package com.calnono.one.mybusiness.ui.feature.garvovan.compose

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import app.transactions.TransactionCategories

internal class SecondaryLabelContent(private val sequence: CharSequence): Function3<LazyItemScope, Composer, Int, Unit> {
    @Composable
    fun drawContent(
        `$this$item`: LazyItemScope,
        it: Composer,
        changed: Int
    ) {
        TitleGarvoVan(sequence, icon = TransactionCategories.getSubscriptions())
    }

    override fun invoke(
        p1: LazyItemScope,
        p2: Composer,
        p3: Int
    ) {
        drawContent(p1, p2, p3)
    }
}

/*
 * Adds one lazy-list item holding a full-width FlowRow with the transactions header, padded at
 * start, end and top from the theme and with no bottom padding. Content starts at the leading edge
 * and the top, and the title and Excel link wrap onto separate lines when they do not fit on one.
 */
package com.calnono.one.mybusiness.ui.feature.incomesandexpenses.compose

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.AnnotatedString
import theme.FlameTheme

fun LazyListScope.transactionsHeaderItem(theme: FlameTheme, title: AnnotatedString) {
    item {
        FlowRow(
            modifier = Modifier.fillMaxWidth()
                .padding(
                    start = theme.spacing.horizontalPadding,
                    top = theme.spacing.topPadding,
                    end = theme.spacing.horizontalPadding
                ),
            horizontalArrangement = Arrangement.Start,
            verticalArrangement = Arrangement.Top
        ) {
            TransactionsHeaderContent(title, theme).renderHeaderContent(this)
        }
    }
}

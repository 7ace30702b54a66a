/*
 * Fills the transactions header row with two pieces in order: the title text, then an action link
 * that shows the Excel link string and an Excel icon. The title is passed through the
 * accessibility toAnnotatedString extension and styled with the theme font style fetched with
 * true. The title is tagged with the bills category followed by "Label".
 */
package com.calnono.one.mybusiness.ui.feature.incomesandexpenses.compose

import androidx.compose.foundation.layout.FlowRowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.AnnotatedString
import com.calnono.flame.components.view.v2.button.actionlink.FlameActionLink
import com.calnono.flame.components.view.v2.button.actionlink.ActionLinkAccessibilityBuilder
import com.calnono.flame.components.view.v2.button.actionlink.ActionLinkDataBuilder
import com.calnono.flame.components.view.v2.button.actionlink.ActionLinkIconBuilder
import com.calnono.flame.components.view.v2.button.actionlink.IconPosition
import com.calnono.one.ui.compose.text.stringloader.StringLoader
import accessibility.tag
import accessibility.toAnnotatedString
import app.transactions.TransactionCategories
import app.resids2.DrawableIds
import resources.StringIds
import theme.FlameTheme
import app.ui.wrapper.FlameImage

internal class TransactionsHeaderContent(
    private val title: AnnotatedString,
    private val theme: FlameTheme
) {

    @Composable
    fun renderHeaderContent(flowRowScope: FlowRowScope) {
        val plainToAnnotatedString = title.toAnnotatedString()
        val flameFontStyle = theme.flameFontStyle
        val fontStyle = flameFontStyle.getFontStyle(true)
        val tag = TransactionCategories.BILLS + "Label"
        Text(
            text = plainToAnnotatedString,
            modifier = Modifier.tag(tag),
            style = fontStyle
        )
        // Builds the link data: its text is loaded through StringLoader instead of stringResource,
        // its icon is drawn on the left, and its test tag is the fixed string "excelActionLink".
        val excelTag = ActionLinkDataBuilder().apply {
            text = StringLoader.getString(StringIds.excelLinkText)
            icon = ActionLinkIconBuilder().apply {
                icon = FlameImage.Resource(DrawableIds.ic_excel)
                position = IconPosition.LEFT
            }.build()
            testTag = "excelActionLink"
        }.build()
        // The link is marked as important for accessibility, so accessibility services expose it
        // as its own element.
        FlameActionLink(
            excelTag,
            accessibility = ActionLinkAccessibilityBuilder().apply {
                importantForAccessibility = true
            }.build()
        )
    }
}

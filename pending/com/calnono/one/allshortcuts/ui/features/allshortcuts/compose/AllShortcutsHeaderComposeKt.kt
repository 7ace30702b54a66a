/*
 * Renders the shortcuts section header as a full-width FlowRow that holds a title and, only when
 * shortcutsEnabled is true, a compact change link that calls onClick. SpaceBetween pushes the two
 * to opposite ends, and both align by baseline so their text lines up. If the row is too narrow,
 * FlowRow wraps the link below the title.
 */
package com.calnono.one.allshortcuts.ui.features.allshortcuts.compose

import androidx.compose.ui.res.stringResource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.calnono.flame.components.view.v2.button.actionlink.ActionLinkActionsBuilder
import com.calnono.flame.components.view.v2.button.actionlink.ActionLinkContentBuilder
import com.calnono.flame.components.view.v2.button.actionlink.ActionLinkStyleBuilder
import com.calnono.flame.components.view.v2.button.actionlink.FlameActionLink
import designsystem.AppTheme
import ui.shortcut.SectionTitle
import resources.AppStrings
import uikit.plainText
import uikit.withTestTag

@Composable
fun AllShortcutsHeaderView(theme: AppTheme, shortcutsEnabled: Boolean, onClick: () -> Unit) {
    // Only the end gets padding, taken from the theme's regular spacing, so the title starts flush
    // with the parent.
    FlowRow(
        modifier = Modifier.Companion.fillMaxWidth().padding(end = theme.spacing().regular).wrapContentHeight(),
        horizontalArrangement = Arrangement.SpaceBetween
    ) {
        SectionTitle(
            text = stringResource(AppStrings.shortcutsTitle),
            modifier = Modifier.Companion.wrapContentSize().alignByBaseline().withTestTag("operate_title_shortcuts"),
        )

        // When false, the row holds just the title and onClick is never attached to anything.
        if (shortcutsEnabled) {
            val linkModifier = Modifier.Companion.alignByBaseline()
            // Each builder is filled in first and then turned into a FlameActionLink argument
            // through build().
            val linkActions = ActionLinkActionsBuilder()
            linkActions.onClick(onClick)
            val linkContent = ActionLinkContentBuilder()
            linkContent.text(plainText(stringResource(AppStrings.changeButton)))
            val linkStyle = ActionLinkStyleBuilder()
            linkStyle.compact(true)
            FlameActionLink(
                action = linkContent.build(),
                modifier = linkModifier,
                actions = linkActions.build(),
                style = linkStyle.build(),
                testTag = "generic_button_change"
            )
        }
    }
}

/*
 * Draws the home footer as a padded column of up to two icon action links, a configuration link
 * and an add-bank link, each toggled by its own flag. Spacing comes from the FlameTheme passed in,
 * and taps go to the optional HomeStatusListener: configuration calls onRetry and add-bank calls
 * onLoaded. torlaDexHomeFooterItem wraps the composable as one LazyList item with every argument
 * required.
 */
package torladex.home.component

import accessibility.applyTag
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import com.calnono.flame.components.view.button.ActionLinkContent
import com.calnono.flame.components.view.button.FlameActionLink
import com.calnono.one.torladex.ui.feature.home.HomeStatusListener
import com.calnono.one.ui.compose.text.stringloader.StringLoader
import app.resourceids2.Drawables
import ui.resources2.DrawableIds
import app.resources5.ResourceIds2
import app.torladex.tags.TorlaDexHomeFooterTags
import theme.FlameTheme
import app.ui.wrapper.FlameImage

@Composable
public fun `TorlaDexHomeFooter`(
    showAddBank: Boolean = true,
    listener: HomeStatusListener? = null,
    showConfiguration: Boolean = true,
    theme: FlameTheme
) {
    // With both flags false the Column still applies its theme padding but has no children.
    Column(
        modifier = Modifier.wrapContentSize().padding(
            start = theme.spacing.horizontal,
            end = theme.spacing.horizontal,
            top = theme.spacing.top,
            bottom = theme.spacing.bottom
        )
    ) {
        if (showConfiguration) {
            val text = StringLoader.getString(ResourceIds2.footerConfiguration)
            val linkConfiguration = ActionLinkContent.WithIcon(FlameImage.Resource(DrawableIds.settingsIcon), true)
            // The same tag string serves both as the test tag set by applyTag and as the
            // accessibility content description.
            val description = TorlaDexHomeFooterTags().configurationButton.toString()
            FlameActionLink(
                modifier = Modifier.applyTag(TorlaDexHomeFooterTags().configurationButton.toString()),
                content = linkConfiguration,
                enabled = true,
                text = text,
                onClick = { onFooterPrimaryClick(listener) },
                contentDescription = description,
                textAlign = TextAlign.Start
            )
        }
        if (showAddBank) {
            val text = StringLoader.getString(ResourceIds2.footerAddBank)
            val link = ActionLinkContent.WithIcon(FlameImage.Resource(Drawables.bankIcon), true)
            val description = TorlaDexHomeFooterTags().addBankButton.toString()
            // The itemGap top padding applies even when the configuration link is hidden, so the
            // add-bank link then sits that gap below the column's top padding.
            FlameActionLink(
                modifier = Modifier.padding(top = theme.spacing.itemGap)
                    .applyTag(TorlaDexHomeFooterTags().addBankButton.toString()),
                content = link,
                enabled = true,
                text = text,
                onClick = { onFooterSecondaryClick(listener) },
                contentDescription = description,
                textAlign = TextAlign.Start
            )
        }
    }
}
/**
 * A null listener makes either footer tap a no-op.
 */
private fun onFooterPrimaryClick(listener: HomeStatusListener?) {
    listener?.onRetry()
}
private fun onFooterSecondaryClick(listener: HomeStatusListener?) {
    listener?.onLoaded()
}
/**
 * Unlike the composable, this wrapper has no defaults, so callers must state both flags and the
 * theme.
 */
public fun LazyListScope.`torlaDexHomeFooterItem`(
    showAddBank: Boolean,
    listener: HomeStatusListener?,
    showConfiguration: Boolean,
    theme: FlameTheme
) {
    item {
        TorlaDexHomeFooter(showAddBank, listener, showConfiguration, theme)
    }
}

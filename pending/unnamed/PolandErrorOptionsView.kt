/*
 * Builds an error screen from an ErrorOptionsConfig, showing an illustration, a title, a
 * description and, when the config has options, a list of selectable entries. Choosing an entry
 * calls onOptionSelected with that entry's SubtitleOption. Both composables read the theme from
 * FlameConfigState for colors, spacing and typography. OptionListView is called only when the
 * option list is non-empty, so an empty list shows no header, no dividers and no trailing spacer.
 */
package unnamed

import accessibility.tag
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.focusable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Divider
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.semantics.heading
import androidx.compose.ui.semantics.semantics
import app.option.item.OptionItemAccessibilityBuilder
import app.option.item.OptionItemDataBuilder
import app.option.item.OptionItemDecorationBuilder
import app.option.item.InlineOptionTypeBuilder as OptionItemDecorationBuilder2
import app.option.item.OptionItemInteractionBuilder
import app.option.item.optionItem
import app.res2.DrawableIds
import app.ui.wrapper.FlameImage
import com.calnono.flame.components.theme.config.FlameConfigState
import com.calnono.one.ui.compose.text.stringloader.StringLoader
import error.options.ErrorOptionsConfig
import error.options.SubtitleOption

@Composable
fun PolandErrorOptionsView(
    config: ErrorOptionsConfig,
    onOptionSelected: (SubtitleOption) -> Unit,
) {
    // The theme is read once here and shared by every child in this column.
    val theme = FlameConfigState.getConfig()

    Column(
        modifier = Modifier
            .fillMaxWidth()
            .background(theme.colors.background),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        Image(
            painter = painterResource(id = DrawableIds.errorIllustration),
            contentDescription = null
        )
        // The title is marked as a heading and made focusable, so accessibility services can jump
        // straight to it. Because mergeDescendants is false, it does not absorb the semantics of
        // other nodes.
        Text(
            text = StringLoader.getString(config.titleRes),
            modifier = Modifier
                .padding(top = theme.spacing.horizontal)
                .semantics(mergeDescendants = false) { heading() }
                .focusable(),
            style = theme.typography.getTitleStyle(true)
        )
        // The description is padded on every side, unlike the title, which is padded only on top.
        Text(
            text = StringLoader.getString(config.descriptionRes),
            modifier = Modifier
                .padding(
                    start = theme.spacing.horizontal,
                    top = theme.spacing.medium,
                    end = theme.spacing.horizontal,
                    bottom = theme.spacing.horizontal
                )
                .focusable(),
            style = theme.typography.getDescriptionStyle(true)
        )
        if (config.options.isNotEmpty()) {
            OptionListView(config = config, onOptionSelected = onOptionSelected)
        }
    }
}

/**
 * Called only when config.options has at least one entry.
 */
@Composable
private fun OptionListView(
    config: ErrorOptionsConfig,
    onOptionSelected: (SubtitleOption) -> Unit,
) {
    val theme = FlameConfigState.getConfig()

    Text(
        text = StringLoader.getString(config.optionsHeaderRes),
        modifier = Modifier
            .fillMaxWidth()
            .padding(
                horizontal = theme.spacing.horizontal,
                vertical = theme.spacing.vertical
            )
            .focusable(),
        style = theme.typography.getHeaderStyle(true)
    )
    // A divider is drawn above each option, so three options give three dividers and none follows
    // the last. The list index becomes the optionId.
    config.options.forEachIndexed { index, option ->
        Divider(
            modifier = Modifier.fillMaxWidth(),
            color = theme.colors.divider
        )
        val itemData = OptionItemDataBuilder().apply {
            icon = FlameImage.TintedImage(
                { painterResource(id = option.titleRes) },
                ColorFilter.tint(theme.colors.tintColor)
            )
            // The item's title is loaded from descriptionRes, while its icon above is painted from
            // titleRes.
            title = StringLoader.getString(option.descriptionRes)
            // Subtitle stays null when the option has no subtitleRes, rather than loading
            // an empty string.
            subtitle = option.subtitleRes?.let { StringLoader.getString(it) }
        }.build()
        optionItem(
            data = itemData,
            optionId = index,
            decorationBuilder = OptionItemDecorationBuilder().apply {
                // The decoration is set to show the icon; without setShowIcon(true) the tinted
                // icon built above would not be requested.
                type = OptionItemDecorationBuilder2().apply {
                    setShowIcon(true)
                }.build()
            }.build(),
            interactionBuilder = OptionItemInteractionBuilder().apply {
                // Both callback arguments are ignored. The handler reports the option captured in
                // this loop pass, so selection maps back to the SubtitleOption directly rather
                // than through the index.
                onSelected = { _, _ ->
                    onOptionSelected(option)
                }
            }.build(),
            accessibilityBuilder = OptionItemAccessibilityBuilder().apply {
                // Each item is marked important for accessibility and allowed to scale with the
                // system font size.
                importantForAccessibility = true
                fontScaling = true
            }.build()
        )
    }
    // A large gap ends the list. The theme is fetched again here rather than reusing the local
    // one.
    Spacer(modifier = Modifier.height(FlameConfigState.getConfig().spacing.large))
}

/*
 * Builds the limits-error bottom sheet and the Compose content shown inside it. `newInstance`
 * creates the fragment through `BottomSheetFactory`, puts the title Int into its arguments under
 * the key "title", and attaches the close action. `LimitsErrorView` stacks these items vertically:
 * an illustration, the title, a description and a help heading, then two option rows between
 * dashed dividers. The first row runs the close action and the second runs `secondAction`.
 */
package app.limits.error

import app.common.kotlin.ApiMarker as c_2
import alert.BottomSheetFactory
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import androidx.core.os.bundleOf
import app.option.item.OptionItemDataBuilder
import app.option.item.OptionItemDataSource
import app.option.item.OptionItemDecorationBuilder
import app.option.item.OptionItemInteractionBuilder
import app.option.item.OptionItemTypeBuilder
import app.option.item.optionItem
import app.ui.wrapper.FlameImage
import com.calnono.one.components.view.bottomsheet.OneBottomSheetFragment
import com.calnono.one.pl.quadazo.ui.feature.edit.main.common.view.LimitsErrorFragment
import com.calnono.one.ui.compose.text.stringloader.StringLoader
import connectivity.help.DashDivider
import icons.R as IconsR
import illustrations.R as IllustrationsR
import texts.R as TextsR
import theme.FlameTheme

/**
 * The close listener is attached inside `also`, so the caller gets back the same fragment that was
 * created, with the listener already set.
 */
@c_2
fun newInstance(
    title: Int,
    closeAction: () -> Unit,
): OneBottomSheetFragment<LimitsErrorFragment> {
    return BottomSheetFactory.newInstance(
        LimitsErrorFragment::class.java,
        bundleOf("title" to title)
    ).also { it.setCloseListener(closeAction) }
}

/**
 * `title` is treated as a string resource id and resolved through `StringLoader`. Both headings
 * use `headline(true)` and the description uses `body(true)` from the theme's decision typography.
 */
@Composable
fun LimitsErrorView(
    title: Int,
    theme: FlameTheme,
    closeAction: () -> Unit,
    secondAction: () -> Unit,
) {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .background(color = MaterialTheme.colors.c())
            .padding(16.dp),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // A null content description marks the illustration as decorative, so accessibility
        // services skip it.
        Image(
            painter = painterResource(id = IllustrationsR.drawable.limits_error_illustration),
            contentDescription = null
        )
        Text(
            text = StringLoader.getString(title),
            style = theme.decisionTypography.headline(true)
        )
        Text(
            text = StringLoader.getString(TextsR.string.limits_error_description),
            modifier = Modifier.padding(12.dp),
            style = theme.decisionTypography.body(true)
        )
        Text(
            text = StringLoader.getString(TextsR.string.limits_error_help_title),
            modifier = Modifier.padding(12.dp),
            style = theme.decisionTypography.headline(true)
        )
        DashDivider(theme)
        // The rows differ only in data source, position (0 then 1) and callback; their decoration
        // is built the same way with the icon shown.
        optionItem(
            dataSource = contactItem,
            position = 0,
            interaction = OptionItemInteractionBuilder().apply {
                // The selection handler ignores both of its lambda arguments and only calls
                // `closeAction`.
                onSelected = { _, _ -> closeAction() }
            }.build(),
            decoration = OptionItemDecorationBuilder().apply {
                this.type = OptionItemTypeBuilder().apply {
                    showIcon = true
                }.build()
            }.build()
        )
        DashDivider(theme)
        optionItem(
            dataSource = gpItem,
            position = 1,
            interaction = OptionItemInteractionBuilder().apply {
                // This handler also ignores both arguments and only calls `secondAction`.
                onSelected = { _, _ -> secondAction() }
            }.build(),
            decoration = OptionItemDecorationBuilder().apply {
                this.type = OptionItemTypeBuilder().apply {
                    showIcon = true
                }.build()
            }.build()
        )
        DashDivider(theme)
    }
}

private val contactItem: OptionItemDataSource
    @Composable
    get() = OptionItemDataBuilder().apply {
        icon = FlameImage.Resource(resource = IconsR.drawable.ic_contact)
        title = StringLoader.getString(TextsR.string.limits_error_contact_title)
        subtitle = StringLoader.getString(TextsR.string.limits_error_contact_subtitle)
    }.build()

/**
 * Built the same way as `contactItem`, with a different icon and strings. Each read builds a new
 * instance.
 */
private val gpItem: OptionItemDataSource
    @Composable
    get() = OptionItemDataBuilder().apply {
        icon = FlameImage.Resource(resource = IconsR.drawable.ic_gp)
        title = StringLoader.getString(TextsR.string.limits_error_gp_title)
        subtitle = StringLoader.getString(TextsR.string.limits_error_gp_subtitle)
    }.build()

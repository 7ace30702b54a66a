/*
 * Draws a top-up error panel as a centered column: an image, a title, a subtitle and a
 * description, then two tappable option rows split by a dashed divider. The caller supplies the
 * theme used for text styles and two callbacks. Selecting the first row calls onPrimary, and
 * selecting the second calls onSecondary. Each row's icon and title come from a private composable
 * builder. createFragment separately builds a bottom-sheet fragment for TopUpGenericErrorFragment
 * through BottomSheetFactory, with its header turned off.
 */
package app.sheets

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.MaterialTheme as J_2
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.calnono.one.components.view.bottomsheet.OneBottomSheetFragment
import com.calnono.one.pl.topup.ui.featurenew.shared.bottomsheet.TopUpGenericErrorFragment
import com.calnono.one.ui.compose.text.stringloader.StringLoader
import dividers.DashDivider
import app.res2.DrawableIds
import alert.BottomSheetFactory
import app.ui.wrapper.FlameImage
import app.option.item.OptionItemDataBuilder
import app.option.item.OptionItemDataSource
import app.option.item.OptionItemDecorationBuilder
import app.option.item.OptionItemDecorationBuilder2
import app.option.item.OptionItemInteractionBuilder
import options.optionItem
import app.resources5.ResourceIds2
import theme.FlameTheme

/**
 * Stateless: the theme and both callbacks come from the caller, and the view only forwards row
 * selections to them.
 */
@Composable
fun TopUpErrorView(
    flameTheme: FlameTheme,
    onPrimary: () -> Unit,
    onSecondary: () -> Unit,
) {
    // The column takes the full width, keeps 16 dp of inner padding, stacks children from the top
    // and centers each child horizontally.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .background(J_2.a().c())
            .padding(16.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // The image has a null contentDescription, so accessibility services get no label for it.
        Image(painter = painterResource(DrawableIds.topup_error_image), contentDescription = null)
        // The title and the description both use the headline style, and only the subtitle uses
        // the body style.
        Text(text = StringLoader.getString(ResourceIds2.topup_error_title), style = flameTheme.typography().headline()(true))
        // The subtitle gets 12 dp padding but no fill width or text alignment, so only its box is
        // centered by the column, not each wrapped line.
        Text(
            text = StringLoader.getString(ResourceIds2.topup_error_subtitle),
            modifier = Modifier.padding(12.dp),
            style = flameTheme.typography().body(true)
        )
        // Filling the width and setting TextAlign.Center centers every line of a wrapped
        // description across the whole panel.
        Text(
            text = StringLoader.getString(ResourceIds2.topup_error_description),
            modifier = Modifier
                .fillMaxWidth()
                .padding(12.dp),
            textAlign = TextAlign.Center,
            style = flameTheme.typography().headline()(true)
        )
        Spacer(modifier = Modifier.size(4.dp))
        // Ids 0 and 1 tell the two rows apart; the contact row is first.
        optionItem(
            item = getContactItem(),
            id = 0,
            decorationBuilder = OptionItemDecorationBuilder2().apply {
                // The inner builder, with icons on, becomes the type of the outer decoration
                // builder, and both rows use this same nesting.
                type = OptionItemDecorationBuilder().apply {
                    showIcon = true
                }.build()
            }.build(),
            selectionListener = OptionItemInteractionBuilder().apply {
                // Both selection arguments are ignored, so any selection of this row calls
                // onPrimary.
                setOnSelected { _, _ -> onPrimary() }
            }.build()
        )
        DashDivider(flameTheme = flameTheme)
        optionItem(
            item = getGpItem(),
            id = 1,
            decorationBuilder = OptionItemDecorationBuilder2().apply {
                type = OptionItemDecorationBuilder().apply {
                    showIcon = true
                }.build()
            }.build(),
            selectionListener = OptionItemInteractionBuilder().apply {
                // The same wiring as the first row, but it calls onSecondary.
                setOnSelected { _, _ -> onSecondary() }
            }.build()
        )

    }
}

/**
 * Returns a fresh fragment on each call.
 */
@app.common.kotlin.ApiMarker
fun createFragment(): OneBottomSheetFragment<TopUpGenericErrorFragment> =
    BottomSheetFactory.newInstance(TopUpGenericErrorFragment::class.java).apply {
        // The header is turned off before the fragment is returned.
        setShowHeader(false)
    }

@Composable
private fun getContactItem(): OptionItemDataSource = OptionItemDataBuilder().apply {
    icon = FlameImage.create(DrawableIds.ic_contact)
    title = StringLoader.getString(ResourceIds2.topup_error_contact)
}.build()

/**
 * Builds the second row the same way as the contact row, with a different icon and title string.
 */
@Composable
private fun getGpItem(): OptionItemDataSource = OptionItemDataBuilder().apply {
    icon = FlameImage.create(DrawableIds.ic_gp)
    title = StringLoader.getString(ResourceIds2.topup_error_gp)
}.build()

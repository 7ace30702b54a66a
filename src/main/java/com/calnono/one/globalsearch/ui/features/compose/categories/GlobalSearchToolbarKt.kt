/*
 * Draws the global-search top bar as a FlameNavigationBar in the TitleClose type and White style,
 * with its labels, decoration, interactions and accessibility each set up through their own
 * builder. The start icon and the first end icon both call onClose, so either one closes the
 * search. The same requester is passed to the bar, and focus is requested on it once the bar is
 * shown. The title string is loaded twice, once as the visible label and once as its content
 * description.
 */
package com.calnono.one.globalsearch.ui.features.compose.categories

import accessibility.toAnnotatedString
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import com.calnono.flame.components.view.v2.navigationbar.FlameNavigationBar
import com.calnono.flame.components.view.v2.navigationbar.NavigationBarAccessibilityBuilder
import com.calnono.flame.components.view.v2.navigationbar.NavigationBarDecoration
import com.calnono.flame.components.view.v2.navigationbar.NavigationBarDecorationBuilder
import com.calnono.flame.components.view.v2.navigationbar.NavigationBarInteractionBuilder
import com.calnono.flame.components.view.v2.navigationbar.NavigationBarLabelsBuilder
import com.calnono.one.ui.compose.text.stringloader.StringLoader
import app.compose.onshown.onShown
import resources.ResourceIds
import theme.FlameTheme

@Composable
fun GlobalSearchToolbar(
    theme: FlameTheme,
    onClose: () -> Unit,
    requester: FocusRequester
) {
    FlameNavigationBar(
        labels = NavigationBarLabelsBuilder().apply {
            // The labels are converted to annotated strings for display, while the accessibility
            // builder below takes the same resources as plain strings.
            setTitle(StringLoader.getString(ResourceIds.toolbarTitle).toAnnotatedString())
            setStartIconLabel(StringLoader.getString(ResourceIds.toolbarStartIconLabel).toAnnotatedString())
            setFirstEndIconLabel(StringLoader.getString(ResourceIds.toolbarEndIconLabel).toAnnotatedString())
        }.build(),
        decoration = NavigationBarDecorationBuilder().apply {
            setType(NavigationBarDecoration.TitleClose)
            setStyle(NavigationBarDecoration.White)
            setLabelVisible(true)
        }.build(),
        modifier = Modifier
            .fillMaxWidth()
            .wrapContentHeight()
            .padding(bottom = theme.spacing.itemSpacing)
            .onShown(0) { requester.requestFocus() },
        interaction = NavigationBarInteractionBuilder().apply {
            // Both icons get the same callback, so the bar has no separate action for its end
            // icon.
            setStartIconOnClick(onClose)
            setFirstEndIconOnClick(onClose)
        }.build(),
        accessibility = NavigationBarAccessibilityBuilder().apply {
            setImportantForAccessibility(true)
            setFirstEndIconContentDescription(StringLoader.getString(ResourceIds.toolbarEndIconDescription).toString())
            setStartIconContentDescription(StringLoader.getString(ResourceIds.toolbarStartIconDescription).toString())
            setTitleContentDescription(StringLoader.getString(ResourceIds.toolbarTitle).toString())
        }.build(),
        focusRequester = requester
    )
}

/*
 * Builds the unremembered-user top navigation bar from the Flame builder classes. Type and colours
 * default to TitleMenu on White, and setLabelVisible is passed false. The first end icon gets the
 * menu label in annotated form as its label and as plain text as its content description. Its
 * click logs an info message through Logger before calling the caller's onClick.
 */
package com.calnono.one.pl.login.ui.features.unremembereduser.common

import accessibility.plainToAnnotatedString
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.calnono.flame.components.view.v2.navigationbar.FlameNavigationBar
import com.calnono.flame.components.view.v2.navigationbar.NavigationBarAccessibilityBuilder
import com.calnono.flame.components.view.v2.navigationbar.NavigationBarDecoration
import com.calnono.flame.components.view.v2.navigationbar.NavigationBarDecorationBuilder
import com.calnono.flame.components.view.v2.navigationbar.NavigationBarInteractionBuilder
import com.calnono.flame.components.view.v2.navigationbar.NavigationBarLabelsBuilder
import app.logging3.Logger2 as Logger
import strings.resolveString
import strings.ResourceIds

@Composable
fun UnrememberedTopBar(
    modifier: Modifier = Modifier,
    navigationBarType: NavigationBarDecoration.DecorationType = NavigationBarDecoration.TitleMenu,
    decorationColors: NavigationBarDecoration.DecorationColors = NavigationBarDecoration.White,
    onClick: () -> Unit
) {
    FlameNavigationBar(
        labels = NavigationBarLabelsBuilder()
            .apply {
                setFirstEndIconLabel(resolveString(ResourceIds.menuIconLabel).plainToAnnotatedString())
            }.build(),
        decoration = NavigationBarDecorationBuilder().apply {
            setType(navigationBarType)
            setLabelVisible(false)
            setStyle(decorationColors)
        }.build(),
        modifier = modifier,
        interaction = NavigationBarInteractionBuilder().apply {
            setFirstEndIconOnClick {
                logPublicMenuLoaded(onClick)
            }
        }.build(),
        accessibility = NavigationBarAccessibilityBuilder().apply {
            // The same menu resource is resolved again as a plain string for accessibility,
            // separately from the annotated label set in the labels builder.
            setFirstEndIconContentDescription(resolveString(ResourceIds.menuIconLabel))
        }.build()
    )
}

/**
 * The info entry is written before onClick runs, so it is logged even if the handler navigates
 * away or throws.
 */
private fun logPublicMenuLoaded(onClick: () -> Unit) {
    Logger.logInfo("Otwarcie Public Menu/Loaded  Public Menu")
    onClick()
}

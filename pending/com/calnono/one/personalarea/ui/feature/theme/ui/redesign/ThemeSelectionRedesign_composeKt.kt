/*
 * Shows a screen for choosing a wallpaper theme and saving the choice. ThemeSelectionRedesignView
 * keeps the chosen WallpaperItem in local state, starting from
 * chooseWallpaperModel.itemWallpaperSelected. The carousel writes each pick into that state and
 * forwards it to itemSelected. DescriptionBottom shows the title and text of the current item, and
 * SavePelmeTor in the Scaffold's bottom bar hands the current item to saveClick. Everything is
 * wrapped so that LocalsIsRedesign reads true, and the header gets a FocusRequester that is
 * triggered after a short delay.
 */
package com.calnono.one.personalarea.ui.feature.theme.ui.redesign

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.safeDrawingPadding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Scaffold
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.semantics.heading
import androidx.compose.ui.semantics.semantics
import kotlinx.coroutines.delay

import accessibility.tag
import locals.LocalsIsRedesign
import resources.R
import com.calnono.flame.components.theme.config.FlameConfigState
import com.calnono.flame.components.view.v2.button.ending.ButtonDecoration
import com.calnono.flame.components.view.v2.button.ending.ButtonLayout
import com.calnono.flame.components.view.v2.button.ending.PelmeTorType
import com.calnono.flame.components.view.v2.button.ending.FlamePelmeTor
import com.calnono.flame.components.view.v2.navigationbar.NavigationBarAccessibilityBuilder
import com.calnono.flame.components.view.v2.navigationbar.NavigationBarDecoration
import com.calnono.flame.components.view.v2.navigationbar.NavigationBarInteractionBuilder
import com.calnono.flame.components.view.v2.navigationbar.NavigationBarLabelsBuilder
import com.calnono.one.ui.compose.list.ChooseWallpaperModel
import com.calnono.one.ui.compose.list.WallpaperItem
import com.calnono.one.ui.compose.text.stringloader.StringLoader
import pelmetor.PelmeTorAccessibility
import pelmetor.PelmeTorData
import pelmetor.PelmeTorInteraction
import sidebar.header.HeaderAccessibilityBuilder
import sidebar.header.HeaderDataBuilder
import sidebar.header.HeaderDecorationBuilder
import sidebar.header.HeaderInteractionBuilder
import sidebar.header.SidebarNavigationHeader
import theme.FlameTheme

/**
 * onBackClick defaults to a no-op, so the header's close and start icons do nothing unless a
 * caller supplies it.
 */
@Composable
fun ThemeSelectionRedesignView(
    theme: FlameTheme,
    chooseWallpaperModel: ChooseWallpaperModel,
    saveText: CharSequence,
    itemSelected: (WallpaperItem) -> Unit,
    saveClick: (WallpaperItem) -> Unit,
    onBackClick: () -> Unit = {}
) {
    // The remember has no key, so this state is seeded only on first composition. A later
    // chooseWallpaperModel with a different itemWallpaperSelected does not reset it; only the
    // carousel callback changes it.
    var currentItem by remember { mutableStateOf(chooseWallpaperModel.itemWallpaperSelected) }
    // Passed twice to RoundedCornerShape as topStart and topEnd. The bottom corners keep their
    // default of zero, so only the top of the screen is rounded.
    val radius = theme.borderRadius.container
    val focusRequester = remember { FocusRequester() }
    // Moves focus to the header shortly after the screen is shown
    LaunchedEffect(Unit) {
        // Keyed on Unit, this effect runs once when the view enters composition and is cancelled
        // if it leaves before the 150 ms pass.
        delay(150)
        focusRequester.requestFocus()
    }
    CompositionLocalProvider(LocalsIsRedesign provides true) {
        // The bottom-bar lambda reads currentItem when clicked, not when composed. If the user
        // picks A and then B, save receives B. The content applies the Scaffold padding so the
        // scrolling column is not drawn under the save bar.
        Scaffold(
            modifier = Modifier
                .clip(RoundedCornerShape(radius, radius))
                .background(color = theme.color.background),
            bottomBar = {
                SavePelmeTor(theme, saveText, { saveClick(currentItem) })
            },
            content = {
                Column(
                    modifier = Modifier
                        .fillMaxSize()
                        .padding(it)
                        .verticalScroll(rememberScrollState())
                        .background(
                            color = FlameConfigState.theme.decisionColors.surface(),
                            shape = RoundedCornerShape(
                                FlameConfigState.theme.borderRadius.container,
                                FlameConfigState.theme.borderRadius.container
                            )
                        )
                ) {
                    // The header is the target of focusRequester, so it must stay in composition
                    // for the delayed requestFocus to reach it.
                    SidebarNavigationHeader(
                        headerData = HeaderDataBuilder().apply {
                            navigationBarData = NavigationBarLabelsBuilder().apply {
                                title = StringLoader.getString(R.string.navigation_title)
                                startIconLabel = StringLoader.getString(R.string.navigation_start_icon)
                                firstEndIconLabel = StringLoader.getString(R.string.navigation_end_icon)
                            }.build()
                        }.build(),
                        headerDecoration = HeaderDecorationBuilder().apply {
                            navigationBarType = NavigationBarDecoration.TitleClose
                            isLabelVisible = true
                        }.build(),
                        modifier = Modifier.safeDrawingPadding(),
                        headerInteraction = HeaderInteractionBuilder().apply {
                            navigationBarInteraction = NavigationBarInteractionBuilder().apply {
                                // Both the start icon and the first end icon call the same
                                // onBackClick, so either one closes the screen the same way.
                                startIconOnClick = onBackClick
                                firstEndIconOnClick = onBackClick
                            }.build()
                        }.build(),
                        headerAccessibility = HeaderAccessibilityBuilder().apply {
                            isFontScaling = true
                            navigationBarAccessibility = NavigationBarAccessibilityBuilder().apply {
                                isImportantForAccessibility = true
                                // Content descriptions take a String, so the loaded text is
                                // converted here. The title above takes the loader's result
                                // unchanged.
                                startIconContentDescription = StringLoader.getString(R.string.navigation_start_icon).toString()
                                firstEndIconContentDescription = StringLoader.getString(R.string.navigation_end_icon).toString()
                            }.build()
                        }.build(),
                        initialFocusRequester = focusRequester,
                        tag = "sidebarNavigationHeader_photoTheme"
                    )
                    // The heading tag below loads the same resource a second time instead of
                    // reusing this value.
                    val chooseSubject = StringLoader.getString(R.string.choose_subject)
                    val spacingTop = theme.spacing.titleTopPadding
                    Text(
                        text = chooseSubject,
                        modifier = Modifier.padding(start = theme.spacing.contentPadding(), top = spacingTop, end = theme.spacing.contentPadding()).tag("onboarding_text_chooseSubject", StringLoader.getString(R.string.choose_subject).toString()).semantics { heading() },
                        style = theme.decisionTypography.sectionTitle(true),
                    )
                    // The callback updates currentItem before notifying the caller. The
                    // description and the save action therefore see the new pick even if
                    // itemSelected does nothing.
                    ThemeSelectionCarrousel(
                        theme = theme,
                        chooseWallpaperModel = chooseWallpaperModel,
                        itemSelected = { wallpaper ->
                            currentItem = wallpaper
                            itemSelected(wallpaper)
                        }
                    )
                    // Reading currentItem here means every carousel pick recomposes the
                    // description with that item's title and text ids.
                    DescriptionBottom(
                        theme = theme,
                        title = currentItem.title,
                        description = currentItem.text
                    )
                }
            }
        )
    }
}

/**
 * Converts saveText to a String for the button data and forwards clicks unchanged. The caller's
 * lambda decides which item is saved.
 */
@Composable
fun SavePelmeTor(theme: FlameTheme, saveText: CharSequence, saveClick: () -> Unit) {
    // The button gets a surface background and content padding on both sides, so it sits flush
    // with the column above it in the bottom bar.
    FlamePelmeTor(
        modifier = Modifier
            .background(color = theme.decisionColors.surface())
            .padding(horizontal = theme.spacing.contentPadding(), vertical = theme.spacing.buttonVerticalPadding),
        accessibility = PelmeTorAccessibility(
            isFontScaling = true
        ),
        data = PelmeTorData(
            title = saveText.toString()
        ),
        decoration = ButtonDecoration(
            layout = ButtonLayout.Large(true),
            type = PelmeTorType.Primary
        ),
        interaction = PelmeTorInteraction(
            onClick = saveClick
        ),
        testTag = "saveThemeSelectedSetting"
    )
}

/**
 * title and description are string resource ids, not text. They are resolved through StringLoader
 * on each composition, so changing the ids swaps the shown text.
 */
@Composable
fun DescriptionBottom(theme: FlameTheme, title: Int, description: Int) {
    val titleText = StringLoader.getString(title)
    val descriptionText = StringLoader.getString(description)
    Column(
        modifier = Modifier.padding(theme.spacing.contentPadding())
    ) {
        // Marked as a heading so accessibility services can step to it. Its test tag carries the
        // resolved title as the second argument.
        Text(
            text = titleText,
            modifier = Modifier.tag("onboarding_title_pet", titleText.toString()).semantics { heading() },
            style = theme.decisionTypography.descriptionTitle(true),
        )
        // Tagged with the resolved description text, but not marked as a heading, so it reads as
        // body text under the title.
        Text(
            text = descriptionText,
            modifier = Modifier.tag("onboarding_text_pet", descriptionText.toString()),
            style = theme.decisionTypography.descriptionText(true),
        )
    }
}

/*
 * Builds the language-settings screen as a scrollable column with a sidebar navigation header, a
 * heading, the language list and a full-width save button. The composable holds no selection state
 * of its own. The list is drawn as given, and selection, save and back events go straight to the
 * caller's callbacks. One remembered FocusRequester is shared by the header, a one-time launch
 * effect and the header's focus trigger, so the header title takes focus on entry and again
 * whenever that trigger fires.
 */
package com.calnono.one.personalarea.ui.feature.language.compose

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.heading
import androidx.compose.ui.semantics.semantics
import com.calnono.flame.components.theme.config.FlameConfigState as FlameThemeConfig
import com.calnono.flame.components.view.button.FlameButton
import com.calnono.flame.components.view.button.FlameButtonColor
import com.calnono.flame.components.view.button.FlameButtonSize
import com.calnono.flame.components.view.v2.navigationbar.NavigationBarAccessibilityBuilder
import com.calnono.flame.components.view.v2.navigationbar.NavigationBarActionsBuilder
import com.calnono.flame.components.view.v2.navigationbar.NavigationBarDecoration
import com.calnono.flame.components.view.v2.navigationbar.NavigationBarLabelsBuilder
import com.calnono.one.ui.compose.text.stringloader.StringLoader
import accessibility.toAnnotatedString
import focus.onFocusTrigger
import kotlinx.coroutines.delay
import languagelist.LanguageItem
import languagelist.LanguageList
import palette.AppPalette
import resources.Strings
import sidebar.SidebarHeaderAccessibilityBuilder
import sidebar.SidebarHeaderDecorationBuilder
import sidebar.SidebarHeaderInteractionBuilder
import sidebar.SidebarHeaderModelBuilder
import sidebar.header.SidebarNavigationHeader

/**
 * The Int given to onLanguageSelected is whatever LanguageList reports; this function passes it on
 * unchanged.
 */
@Composable
fun PersonalAreaLanguageComposeView(
    list: List<LanguageItem>,
    onLanguageSelected: (Int) -> Unit,
    onSaveClick: () -> Unit,
    onBackClick: () -> Unit,
    modifier: Modifier = Modifier,
) {
    // Remembered so the same requester survives recomposition; it is handed to the header through
    // focusRequester, which is what makes the requestFocus calls below target the title.
    val titleFocusRequester = remember { FocusRequester() }
    // Moves focus to the header title shortly after the screen is shown
    LaunchedEffect(key1 = Unit) {
        // Keyed on Unit, the effect is not restarted by recomposition and runs again only if the
        // composable leaves and re-enters composition.
        delay(300L)
        titleFocusRequester.requestFocus()
    }
    // Modifier order matters: the screen background is applied before verticalScroll and fills the
    // viewport, while the rounded surface background comes after it and so is drawn around the
    // scrolled content, moving with it.
    Column(
        modifier = modifier
            .fillMaxSize()
            .background(color = AppPalette.screenBackground)
            .verticalScroll(state = rememberScrollState())
            .background(
                color = FlameThemeConfig.theme.colors.surface,
                shape = RoundedCornerShape(
                    topStart = FlameThemeConfig.theme.corners.medium,
                    topEnd = FlameThemeConfig.theme.corners.medium
                )
            ),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        SidebarNavigationHeader(
            modifier = Modifier
                .statusBarsPadding()
                .onFocusTrigger(0) {
                    // Uses the same requester as the launch effect, so this trigger sends focus
                    // back to the title without the 300 ms wait.
                    titleFocusRequester.requestFocus()
                },
            model = SidebarHeaderModelBuilder().apply {
                labels = NavigationBarLabelsBuilder().apply {
                    title = StringLoader.getString(Strings.headerTitle)
                    backLabel = StringLoader.getString(Strings.headerBack)
                    closeLabel = StringLoader.getString(Strings.headerClose)
                }.build()
            }.build(),
            decoration = SidebarHeaderDecorationBuilder().apply {
                decoration = NavigationBarDecoration.Sidebar
                elevated = true
            }.build(),
            interaction = SidebarHeaderInteractionBuilder().apply {
                actions = NavigationBarActionsBuilder().apply {
                    onBack = onBackClick
                    // Close is wired to the same callback as back, so both header buttons have an
                    // identical effect for the caller.
                    onClose = onBackClick
                }.build()
            }.build(),
            accessibility = SidebarHeaderAccessibilityBuilder().apply {
                enabled = true
                navigationBar = NavigationBarAccessibilityBuilder().apply {
                    titleIsHeading = true
                    // The accessibility descriptions take the StringLoader result converted with
                    // toString, whereas the labels above take it unconverted.
                    backDescription = StringLoader.getString(Strings.headerBack).toString()
                    closeDescription = StringLoader.getString(Strings.headerClose).toString()
                }.build()
            }.build(),
            focusRequester = titleFocusRequester,
            testTag = "sidebarNavigationHeader_personalizeLanguage"
        )
        Text(
            text = StringLoader.getString(Strings.languageTitle),
            style = FlameThemeConfig.theme.typography.heading(true),
            modifier = Modifier
                .padding(horizontal = FlameThemeConfig.theme.spacing.horizontal)
                .semantics {
                    // Marks this text as a heading for accessibility services, in addition to the
                    // header title flagged through titleIsHeading.
                    heading()
                }
        )
        LanguageList(list = list, onLanguageSelected = onLanguageSelected)
        Spacer(modifier = Modifier.weight(1.0f))
        // Unlike the other texts, the save label is read with stringResource and turned into an
        // annotated string through toAnnotatedString. The button itself only forwards clicks to
        // onSaveClick and does nothing on its own.
        FlameButton(
            modifier = Modifier.padding(
                horizontal = FlameThemeConfig.theme.spacing.horizontal,
                vertical = FlameThemeConfig.theme.spacing.vertical
            ),
            buttonColor = FlameButtonColor.Variant.PRIMARY,
            buttonSize = FlameButtonSize.Standard(
                isFullScreen = true
            ),
            fullScreenText = stringResource(Strings.saveChanges).toAnnotatedString(),
            showIcon = true,
            testTag = "pelmeTor_saveChanges",
            onClickListener = onSaveClick
        )
    }
}

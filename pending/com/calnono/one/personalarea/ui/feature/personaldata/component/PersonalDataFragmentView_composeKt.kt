/*
 * Renders a personal data screen in Compose: a full-screen column holding a lazy list with a
 * pinned sidebar navigation header, followed by one row per option. The header is assembled from
 * four builders (accessibility, data, decoration, interaction), and their built results go to
 * SidebarNavigationHeader together with a focus requester. Each option is routed by its runtime
 * type to SectionSimple or SectionExpandable. Expansion state is not kept here; it is read from
 * the caller's list of expanded ids, and every user action goes back through the passed lambdas.
 */
package com.calnono.one.personalarea.ui.feature.personaldata.component

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayout
import avatar.AvatarAccessibilityBuilder
import avatar.AvatarDataBuilder
import com.calnono.flame.components.theme.config.FlameConfigState
import com.calnono.flame.components.view.v2.button.actionlink.ActionLinkInteractionBuilder
import com.calnono.flame.components.view.v2.navigationbar.NavigationBarAccessibilityBuilder
import com.calnono.flame.components.view.v2.navigationbar.NavigationBarDecoration
import com.calnono.flame.components.view.v2.navigationbar.NavigationBarInteractionBuilder
import com.calnono.flame.components.view.v2.navigationbar.NavigationBarLabelsBuilder
import com.calnono.one.ui.compose.text.stringloader.StringLoader
import app.activity.result.DrawableIds
import sidebar.header.HeaderAccessibilityBuilder
import sidebar.header.HeaderDataBuilder
import sidebar.header.HeaderDecorationBuilder
import sidebar.header.HeaderInteractionBuilder
import sidebar.header.SidebarNavigationHeader
import app.ui.image.ImageSource
import personaldata.PersonalDataBaseItem
import personaldata.PersonalDataIdentifiable
import personaldata.PersonalDataSectionActionItem
import personaldata.PersonalDataSectionForEditItem
import personaldata.PersonalDataSectionOfferItem
import modifiers.singleClickable
import strings.StringIds
import onboarding.components.titleText
import theme.FlameTheme

/**
 * Stateless apart from the remembered focus requester. The first component of aliasName becomes
 * the header title and is handed to the edit callback; the second component is shown as the avatar
 * name. Both navigation icon handlers default to null.
 */
@OptIn(ExperimentalFoundationApi::class)
@Suppress("LongParameterList")
@Composable
fun PersonalDataFragmentCompose(
    aliasName: Pair<String, String>,
    avatarImage: ImageSource,
    optionsList: List<PersonalDataIdentifiable>,
    expandedCardIdsList: List<String>,
    onCameraClick: () -> Unit,
    onEditAliasClick: (String) -> Unit,
    startIconOnClick: (() -> Unit)? = null,
    firstEndIconOnClick: (() -> Unit)? = null,
    sendMetrics: (String, String) -> Unit,
    theme: FlameTheme,
) {
    // Remembered so the same requester survives recomposition; the header receives this instance,
    // and the header click requests focus through it.
    val titleFocusRequester = remember { FocusRequester() }
    // Read during composition because composition locals cannot be read inside the click lambda,
    // which runs outside composition.
    val focusManager = LocalFocusManager.current
    ConstraintLayout(modifier = Modifier.fillMaxSize()) {
        Column(
            modifier = Modifier
                .fillMaxSize()
                .background(FlameConfigState.config.theme.color),
        ) {
            // The list itself gets no top padding; the header adds spacing.medium through its own
            // modifier.
            LazyColumn(modifier = Modifier.padding(top = 0.dp)) {
                // stickyHeader is the API that needs the ExperimentalFoundationApi opt-in; it
                // keeps the header pinned while the options scroll beneath it.
                stickyHeader {
                    // Tapping the header drops any current focus and moves it to the title
                    val headerModifier = Modifier
                        .padding(top = theme.spacing.medium)
                        .fillMaxWidth()
                        .singleClickable(0) {
                            // Passing true forces focus to clear even if the focused element would
                            // not give it up, before the title requests focus.
                            focusManager.clearFocus(true)
                            titleFocusRequester.requestFocus()
                        }
                    val headerAccessibility = HeaderAccessibilityBuilder().apply {
                        heading(true)
                        navigationBar(
                            NavigationBarAccessibilityBuilder().apply {
                                titleHeading(true)
                                // The accessibility builders take the loaded string's value,
                                // whereas the label builders below take the StringLoader results
                                // themselves.
                                title(StringLoader.getString(StringIds.navigationBarTitle).value)
                                startIcon(StringLoader.getString(StringIds.startIconDescription).value)
                                firstEndIcon(StringLoader.getString(StringIds.firstEndIconDescription).value)
                            }.build(),
                        )
                        avatar(
                            AvatarAccessibilityBuilder().apply {
                                description(StringLoader.getString(StringIds.avatarDescription).value)
                            }.build(),
                        )
                        description(StringLoader.getString(StringIds.headerDescription).value)
                    }.build()
                    val headerData = HeaderDataBuilder().apply {
                        avatar(
                            AvatarDataBuilder().apply {
                                // The avatar shows aliasName.second, while aliasName.first feeds
                                // the title through titleText and the edit action.
                                name(aliasName.second)
                                image(avatarImage)
                            }.build(),
                        )
                        actionText(StringLoader.getString(StringIds.headerActionText))
                        navigationBarLabels(
                            NavigationBarLabelsBuilder().apply {
                                title(StringLoader.getString(StringIds.navigationBarTitle))
                                startIcon(StringLoader.getString(StringIds.startIconLabel))
                                firstEndIcon(StringLoader.getString(StringIds.firstEndIconLabel))
                            }.build(),
                        )
                        title(titleText(aliasName.first))
                    }.build()
                    val headerDecoration = HeaderDecorationBuilder().apply {
                        // The decoration is fixed regardless of input: drawable background,
                        // primary navigation bar style and background display enabled.
                        background(ImageSource.Resource(DrawableIds.headerBackground))
                        navigationBar(NavigationBarDecoration.Style.Primary)
                        showBackground(true)
                    }.build()
                    val headerInteraction = HeaderInteractionBuilder().apply {
                        navigationBar(
                            NavigationBarInteractionBuilder().apply {
                                // The handlers are forwarded as received, including null when the
                                // caller omits them.
                                onStartIconClick(startIconOnClick)
                                onFirstEndIconClick(firstEndIconOnClick)
                            }.build(),
                        )
                        onAvatarClick(onCameraClick)
                        actionLink(
                            ActionLinkInteractionBuilder().apply {
                                // Wrapped in a lambda so that a tap passes the alias title from
                                // this composition to the edit callback.
                                onClick { onEditAliasClick(aliasName.first) }
                            }.build(),
                        )
                    }.build()
                    // Arguments are positional, so their order must follow the parameter order of
                    // SidebarNavigationHeader.
                    SidebarNavigationHeader(
                        headerData,
                        headerDecoration,
                        headerModifier,
                        headerInteraction,
                        headerAccessibility,
                        titleFocusRequester,
                    )
                }
                // Each option becomes its own lazy item with no key, so items are identified by
                // their position in optionsList.
                optionsList.forEach { option ->
                    item {
                        // Each row repaints the theme background so rows blend with the screen
                        // colour behind the list.
                        Column(modifier = Modifier.background(FlameConfigState.config.theme.color)) {
                            when (option) {
                                is PersonalDataSectionOfferItem, is PersonalDataSectionActionItem -> {
                                    // A branch with two type checks gives no smart cast, so the
                                    // explicit cast to PersonalDataBaseItem is needed; it throws
                                    // if either type does not extend it.
                                    SectionSimple(option as PersonalDataBaseItem, sendMetrics, theme)
                                }
                                is PersonalDataSectionForEditItem -> {
                                    // Expansion is decided by id membership. For example, with
                                    // expandedCardIdsList ["a", "c"], an option with id "c" is
                                    // expanded and one with id "b" is not; options of any other
                                    // type render nothing.
                                    SectionExpandable(
                                        option,
                                        expandedCardIdsList.contains(option.id),
                                        sendMetrics,
                                        theme,
                                    )
                                }
                                else -> {}
                            }
                        }
                    }
                }
            }
        }
    }
}

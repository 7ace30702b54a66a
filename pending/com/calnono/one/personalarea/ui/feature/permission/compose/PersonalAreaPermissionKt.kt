/*
 * Builds a permissions screen in Compose. A navigation bar sits at the top, and below it a
 * scrollable column holds a fixed title block and one row per permission item.
 * PersonalAreaPermissionComposeView lays out both areas with ConstraintLayout. It renders
 * ToggleItem entries through PermissionRow and hands every other item to the optional
 * countryComposable, so those items show nothing when it is null. Focus goes to the navigation bar
 * when the bar first becomes visible, and again 800 ms later through a toolbarShown flag that the
 * visibility callback sets and a LaunchedEffect watches. Toggle clicks and back or close clicks
 * are only forwarded to the caller's lambdas, and the screen keeps no permission state of its own.
 */
@file:JvmName("PersonalAreaPermissionKt")

package com.calnono.one.personalarea.ui.feature.permission.compose

import accessibility.AccessibilityLabelsBuilder
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.heading
import androidx.compose.ui.semantics.semantics
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.constraintlayout.compose.Dimension
import com.calnono.flame.components.theme.config.FlameConfigState
import com.calnono.flame.components.view.v2.list.interactivelistitem.FlameInteractiveListItem
import com.calnono.flame.components.view.v2.list.interactivelistitem.InteractiveListItemData
import com.calnono.flame.components.view.v2.list.interactivelistitem.InteractiveListItemDataBuilder
import toggleswitch.ToggleAccessibilityBuilder
import com.calnono.flame.components.view.v2.list.interactivelistitem.ToggleDecorationBuilder
import com.calnono.flame.components.view.v2.list.interactivelistitem.ToggleInteractionBuilder
import com.calnono.flame.components.view.v2.navigationbar.NavigationBarAccessibilityBuilder
import com.calnono.flame.components.view.v2.navigationbar.NavigationBarDecoration
import com.calnono.flame.components.view.v2.navigationbar.NavigationBarInteractionBuilder
import com.calnono.flame.components.view.v2.navigationbar.NavigationBarLabelsBuilder
import com.calnono.flame.components.view.v2.selectable.toggleswitch.ToggleSwitchData
import com.calnono.one.personalarea.ui.feature.permission.compose.ToggleItemContract
import com.calnono.one.personalarea.ui.feature.permission.compose.ToggleItem
import com.calnono.one.ui.compose.text.stringloader.StringReplacement
import com.calnono.one.ui.compose.text.stringloader.StringLoader
import common.testId
import common.toText
import kotlinx.coroutines.delay
import navigation.NavigationBar
import navigation.NavigationBarActionsBuilder
import navigation.NavigationBarContentBuilder
import navigation.NavigationBarSemanticsBuilder
import navigation.NavigationBarStyleBuilder
import permissions.AppPermission
import resources.Strings
import visibility.onFirstVisible

/**
 * With the default arguments both clicks do nothing, and only ToggleItem entries appear, because
 * non-toggle items need countryComposable to be drawn.
 */
@Composable
internal fun PersonalAreaPermissionComposeView(
    permissionItems: List<ToggleItemContract>,
    countryComposable: (@Composable (ToggleItemContract) -> Unit)? = null,
    onClickToggle: (AppPermission, InteractiveListItemData) -> Unit = { _, _ -> },
    onClickBack: () -> Unit = {}
) {
    // remember keeps one requester across recompositions, which the NavigationBar and both
    // requestFocus calls rely on; a fresh instance on each recomposition would not be attached to
    // the bar.
    val focusRequester = remember { FocusRequester() }
    // Starts false so the LaunchedEffect below does nothing on first composition; flipping it to
    // true restarts that effect.
    var toolbarShown by remember { mutableStateOf(false) }

    ConstraintLayout(modifier = Modifier.fillMaxSize()) {
        val (toolbarLayout, contentColumn) = createRefs()

        Box(
            modifier = Modifier.constrainAs(toolbarLayout) {
                start.linkTo(parent.start)
                end.linkTo(parent.end)
                top.linkTo(parent.top)
                // The toolbar's bottom is linked to the content top, and the content top is linked
                // back to the toolbar bottom, so the two boxes form a vertical chain.
                bottom.linkTo(contentColumn.top)
                width = Dimension.fillToConstraints
            }
        ) {
            // The title gets focus and the toolbar counts as shown once it is displayed
            val toolbarModifier = Modifier
                .statusBarsPadding()
                .onFirstVisible(0) {
                    focusRequester.requestFocus()
                    // Focus is requested right away, and setting this flag then starts the delayed
                    // second request at the end of this function.
                    toolbarShown = true
                }

            val navigationContent = NavigationBarContentBuilder().run {
                labels(
                    NavigationBarLabelsBuilder().run {
                        // The content labels take the loaded strings as they are, while the
                        // semantics builder below takes the same strings converted with
                        // toString().
                        title(StringLoader.getString(Strings.permissionsTitle))
                        description(StringLoader.getString(Strings.permissionsHeaderDescription))
                        buttonContentDescription(StringLoader.getString(Strings.backButtonDescription))
                        build()
                    }
                )
                build()
            }

            val navigationStyle = NavigationBarStyleBuilder().run {
                decoration(NavigationBarDecoration.Style.DEFAULT)
                enabled(true)
                build()
            }

            val navigationActions = NavigationBarActionsBuilder().run {
                interaction(
                    NavigationBarInteractionBuilder().run {
                        // Close and back are both routed to onClickBack, so either button leaves
                        // the screen the same way.
                        onCloseButtonClick(onClickBack)
                        onBackButtonClick(onClickBack)
                        build()
                    }
                )
                build()
            }

            val navigationSemantics = NavigationBarSemanticsBuilder().run {
                enabled(true)
                accessibility(
                    NavigationBarAccessibilityBuilder().run {
                        isHeading(true)
                        description(StringLoader.getString(Strings.permissionsHeaderDescription).toString())
                        buttonContentDescription(StringLoader.getString(Strings.backButtonDescription).toString())
                        build()
                    }
                )
                build()
            }

            NavigationBar(
                navigationContent,
                navigationStyle,
                toolbarModifier,
                navigationActions,
                navigationSemantics,
                focusRequester,
                "sidebarNavigationHeader_appPermissions"
            )
        }

        /* Content View */
        Column(
            modifier = Modifier
                .constrainAs(contentColumn) {
                    start.linkTo(parent.start)
                    end.linkTo(parent.end)
                    top.linkTo(toolbarLayout.bottom)
                    bottom.linkTo(parent.bottom)
                    width = Dimension.fillToConstraints
                    // Fixing the height between the toolbar bottom and the parent bottom gives
                    // verticalScroll a bounded viewport; without it the column could grow to its
                    // full content height and never scroll.
                    height = Dimension.fillToConstraints
                }
                .verticalScroll(rememberScrollState())
                .background(FlameConfigState.config.colors.background)
        ) {
            TitleColumn()
            // Rows are emitted in list order, and the index is not used.
            permissionItems.forEachIndexed { _, item ->
                when (item) {
                    is ToggleItem -> PermissionRow(item, onClickToggle)
                    else -> countryComposable?.invoke(item)
                }
            }
        }
    }

    LaunchedEffect(toolbarShown) {
        if (toolbarShown) {
            // If the screen leaves composition during this delay, the coroutine is cancelled and
            // the second focus request never happens.
            delay(800)
            focusRequester.requestFocus()
        }
    }
}

/**
 * Static header of the list: an explanatory line followed by a section heading, both spaced by the
 * theme's medium spacing.
 */
@Composable
private fun TitleColumn() {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(FlameConfigState.config.spacing.medium),
        verticalArrangement = Arrangement.spacedBy(FlameConfigState.config.spacing.medium)
    ) {
        Text(
            modifier = Modifier.testId("managementPermissionLabelChangePermission"),
            text = stringResource(Strings.permissionsChangeInfo),
            style = FlameConfigState.config.typography.body(true)
        )
        Text(
            modifier = Modifier
                .testId("managementPermissionLabelAppSettings")
                .semantics {
                    // Only the second text is marked as a heading, so screen-reader heading
                    // navigation stops on it and not on the explanatory line.
                    heading()
                },
            text = stringResource(Strings.permissionsAppSettings),
            style = FlameConfigState.config.typography.bodyHeading(true)
        )
    }
}

/**
 * Draws one permission as a list item with a switch, reading title, detail, state description,
 * permission and tag from item.permissionType.
 */
@Composable
private fun PermissionRow(
    item: ToggleItem,
    onToggle: (AppPermission, InteractiveListItemData) -> Unit =
        { _: AppPermission, _: InteractiveListItemData -> }
) {
    // Fills the permission's state-description template with the on or off label, so a checked
    // item gets the toggleOn string inserted and an unchecked one gets toggleOff; the result
    // becomes the switch's accessibility description.
    val descriptionToggle = StringLoader.getString(
        item.permissionType.stateDescriptionRes,
        arrayOf(
            StringReplacement.value().setValue(
                stringResource(if (item.isChecked) Strings.toggleOn else Strings.toggleOff)
            )
        )
    ).toString()

    val interactiveListItem = InteractiveListItemDataBuilder().run {
        title(stringResource(item.permissionType.titleRes).toText())
        detail(stringResource(item.permissionType.detailRes).toText())
        // The switch shows item.isChecked as supplied by the caller; this row never changes it, so
        // a click only appears after the caller passes an updated item.
        toggleState = when (item.isChecked) {
            true -> ToggleSwitchData.ON
            else -> ToggleSwitchData.OFF
        }
        build()
    }

    val paddingModifier: Modifier = Modifier
        .padding(
            horizontal = FlameConfigState.config.spacing.medium
        )

    val decoration = ToggleDecorationBuilder().build()

    val accessibility = ToggleAccessibilityBuilder().run {
        labels(
            AccessibilityLabelsBuilder().run {
                description(descriptionToggle)
                build()
            }
        )
        build()
    }

    val interaction = ToggleInteractionBuilder().run {
        // The ToggleSwitchData from the click is ignored; the callback receives the permission and
        // the item data built in this composition, whose toggleState still holds the pre-click
        // value.
        onClickToggle { _: ToggleSwitchData ->
            onToggle(item.permissionType.permission, interactiveListItem)
        }
        build()
    }

    // The permission type's tag value goes in as the last argument, and the horizontal padding
    // modifier is passed in alongside the decoration, interaction and accessibility objects.
    FlameInteractiveListItem(
        interactiveListItem,
        decoration,
        interaction,
        accessibility,
        paddingModifier,
        item.permissionType.tag.value
    )
}

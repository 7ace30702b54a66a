/*
 * Renders a customization screen in Jetpack Compose: a navigation bar on top, a scrolling body in
 * the middle and a save button pinned to the bottom. The body shows a carousel, a section title
 * and one card for each entry of typeItems whose core type belongs to the currently selected type.
 * Each card draws a header chosen by its header subclass and then an inner row chosen by its inner
 * item subclass. Taps and toggles are not handled here but forwarded to callbacks carried by the
 * items or passed in by the caller, so a change shows only after the caller supplies new items.
 * Switch rows under TalkBack and the video header share ClickDebouncer.lastClickTime, so a tap on
 * one suppresses a tap on the other within the debounce window.
 */
package com.calnono.one.personalarea.ui.feature.galvenia.compose

import accessibility.LocalTalkBack
import accessibility.tag
import accessibility.talkBackAware
import android.os.SystemClock
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.mandatorySystemGesturesPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Card
import androidx.compose.material.Divider
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.heading
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.constraintlayout.compose.Dimension
import automation.HeaderAutomationTags
import buttons.ButtonConfiguration
import buttons.ButtonInteraction
import buttons.ButtonTexts
import com.calnono.flame.components.view.selectable.ToggleState
import com.calnono.flame.components.view.v2.button.ending.ButtonDecoration
import com.calnono.flame.components.view.v2.button.ending.ButtonLayout
import com.calnono.flame.components.view.v2.button.ending.FlamePelmeTor
import com.calnono.flame.components.view.v2.navigationbar.NavigationBarAccessibilityTextsBuilder
import com.calnono.flame.components.view.v2.navigationbar.NavigationBarDecoration
import com.calnono.flame.components.view.v2.navigationbar.NavigationBarInteractionBuilder
import com.calnono.flame.components.view.v2.navigationbar.NavigationBarTextsBuilder
import com.calnono.flame.components.view.v2.selectable.toggleswitch.ToggleSwitchData
import com.calnono.one.personalarea.ui.feature.galvenia.CoreGalveNiaInnerType
import com.calnono.one.presentation.extension.TypeFormat
import com.calnono.one.presentation.extension.TypeScale
import com.calnono.one.ui.compose.text.stringloader.StringLoader
import com.calnono.one.ui.compose.text.stringloader.StringReplacement
import debounce.ClickDebouncer
import theme.FlameTheme
import drawables.NavigationIcons
import formatting.formatAmount
import icons.FinancialIcons
import kotlinx.coroutines.delay
import media.MediaIcons
import navbar.FlameNavigationBar
import com.calnono.flame.components.view.v2.navigationbar.NavigationBarAccessibilityBuilder
import navbar.NavigationBarContentBuilder
import com.calnono.flame.components.view.v2.navigationbar.NavigationBarDecorationBuilder
import navbar.NavigationBarInteractionConfigBuilder
import palette.FlameColors
import strings.PGStrings
import textstyles.FlameTypography
import toggleswitch.FlameToggleSwitch
import toggle.ToggleSwitchAccessibilityBuilder
import toggle.ToggleSwitchInteractionBuilder

/**
 * Builds the whole screen from pgItems. onSavePG runs when the save button is pressed, the two
 * nullable callbacks go to the navigation bar's start and first end icons, and countryComposable
 * is handed down to draw CustomItem cards.
 */
@Composable
fun selneVioView(
    theme: FlameTheme,
    pgItems: GalveNiaComposeItems,
    onSavePG: () -> Unit,
    startIconOnClick: (() -> Unit)? = null,
    firstEndIconOnClick: (() -> Unit)? = null,
    countryComposable: @Composable (ItemBase.CustomItem) -> Unit
){

    // remember keeps one FocusRequester across recompositions; it is passed to FlameNavigationBar
    // as its last argument and used by the effect below.
    val titleFocusRequester = remember { FocusRequester() }

    // Moves focus to the navigation bar title once the screen has been laid out
    LaunchedEffect(key1 = Unit ){
        // Keyed on Unit, the effect runs once each time the view enters composition, not on every
        // recomposition, and leaving composition during the delay cancels it before requestFocus
        // is reached.
        delay(800)
        titleFocusRequester.requestFocus()
    }

    ConstraintLayout(
        modifier = Modifier
            .fillMaxSize()
            .background(theme.surfaceColors.screenBackground)
    ) {

        // Three constraint references: the header on top, the list in the middle, the save button
        // at the bottom.
        val (header, list, saveButton) = createRefs()

        Box(
            modifier = Modifier.constrainAs(header) {
                top.linkTo(parent.top)
                bottom.linkTo(list.top)
            }
        ) {
            val navigationBarModifier = Modifier
                .mandatorySystemGesturesPadding()
                .fillMaxWidth()
            // Accessibility texts take the plain .text of each loaded string, whereas the content
            // builder below receives the loaded values themselves.
            val navigationAccessibility = NavigationBarAccessibilityBuilder().apply {
                enabled(true)
                texts(
                    NavigationBarAccessibilityTextsBuilder().apply {
                        heading(true)
                        title(StringLoader.getString(PGStrings.customizeTitle).text)
                        startIconDescription(StringLoader.getString(PGStrings.navigationStartDescription).text)
                        endIconDescription(StringLoader.getString(PGStrings.navigationEndDescription).text)
                    }.build()
                )
            }.build()
            val navigationContent = NavigationBarContentBuilder().apply {
                texts(
                    NavigationBarTextsBuilder().apply {
                        title(StringLoader.getString(PGStrings.customizeTitle))
                        startIconText(StringLoader.getString(PGStrings.navigationStartText))
                        endIconText(StringLoader.getString(PGStrings.navigationEndText))
                    }.build()
                )
            }.build()
            val navigationDecoration = NavigationBarDecorationBuilder().apply {
                variant(NavigationBarDecoration.Variant.Secondary)
                showDivider(true)
            }.build()
            val navigationInteraction = NavigationBarInteractionConfigBuilder().apply {
                actions(
                    NavigationBarInteractionBuilder().apply {
                        // Either callback may be null, which is the default, and is forwarded as
                        // it is.
                        onStartIconClick(startIconOnClick)
                        onFirstEndIconClick(firstEndIconOnClick)
                    }.build()
                )
            }.build()
            // The focus requester is the last argument, which ties the delayed requestFocus above
            // to this bar's title.
            FlameNavigationBar(
                navigationContent,
                navigationDecoration,
                navigationBarModifier,
                navigationInteraction,
                navigationAccessibility,
                titleFocusRequester
            )
        }

        LazyColumn(
            modifier = Modifier
                .constrainAs(list) {
                    top.linkTo(header.bottom)
                    bottom.linkTo(saveButton.top)
                    // fillToConstraints gives the list exactly the height between the header's
                    // bottom and the save button's top, so long content scrolls inside the list
                    // instead of pushing the button off screen.
                    height = Dimension.fillToConstraints
                }
                .padding(top = 0.dp)
        ) {
            // The whole body is one lazy item, so the list serves only for scrolling; every card
            // is composed at once rather than on demand.
            item {
                galveNiaView(theme, pgItems, countryComposable)
            }
        }

        FlamePelmeTor(
            Modifier
                .padding(horizontal = theme.spacing.medium, vertical = theme.spacing.large)
                .constrainAs(saveButton) {
                    // Only the bottom edge is constrained vertically, so the button stays at the
                    // bottom of the screen while the list takes the space above it.
                    bottom.linkTo(parent.bottom)
                },
            ButtonConfiguration(true),
            ButtonTexts(StringLoader.getString(PGStrings.saveButton).text),
            ButtonDecoration(layout = ButtonLayout.Expanded(true)),
            ButtonInteraction(onSavePG),
            "pg_customize_save_btn",
            theme
        )

    }
}

/**
 * Draws the scrolling body in one Column: the carousel, then the section heading, then the cards
 * filtered by the selected type. content draws CustomItem cards, which this function cannot draw
 * itself.
 */
@Composable
fun galveNiaView(
    theme: FlameTheme,
    composeItems: GalveNiaComposeItems,
    content: @Composable (ItemBase.CustomItem) -> Unit
){

    Box(modifier = Modifier.background(Color.Magenta)){
        Column {
            // The carousel receives the whole composeItems, on the section background with large
            // bottom padding.
            PagerHorizontalCarouselData(
                theme,
                Modifier
                    .background(theme.colors.sectionBackground)
                    .padding(bottom = theme.spacing.large),
                composeItems
            )
            Text(
                text = StringLoader.getString(PGStrings.sectionTitle),
                style = theme.typography.sectionTitleStyle(true),
                color = theme.colors.textColor,
                modifier = Modifier
                    .background(theme.colors.sectionBackground)
                    .fillMaxWidth()
                    .semantics { heading() }
                    .padding(
                        top = theme.spacing.large,
                        start = theme.spacing.medium,
                        end = theme.spacing.medium,
                        bottom = 14.dp
                    )
                    .tag("pg_customize_section_title")
            )
            // Precondition: typePositionSelected must be a valid index into types, or the access
            // throws IndexOutOfBoundsException during composition; with three types, 0 to 2 work
            // and 3 fails.
            val selectedType = composeItems.types[composeItems.typePositionSelected]
            // Items are emitted in typeItems order and the index is ignored. An item gets a card
            // only if its core type is in selectedType.coreTypes; a CustomItem casts to null, so
            // it gets a card only when coreTypes contains null, and a CoreItem whose type is
            // absent is skipped.
            composeItems.typeItems.mapIndexed { _, item ->
                if ((item as? ItemBase.CoreItem)?.type in selectedType.coreTypes) {
                    // Cards use 4 dp elevation and 8 dp rounded corners, with 10 dp padding above
                    // and 6 dp below spacing them down the list.
                    Card(
                        modifier = Modifier
                            .background(theme.colors.sectionBackground)
                            .padding(
                                top = 10.dp,
                                start = theme.spacing.medium,
                                end = theme.spacing.medium,
                                bottom = 6.dp
                            ),
                        elevation = 4.dp,
                        shape = RoundedCornerShape(8.dp)
                    ) {
                        Column {
                            when (item) {
                                is ItemBase.CoreItem -> {
                                    // The header subclass picks the header layout; the inner row
                                    // from pgCoreView always follows it in the same Column.
                                    when (item.header) {
                                        is ItemBase.Header.SimpleHeader ->
                                            simpleInnerHeaderView(theme, header = item.header)

                                        is ItemBase.Header.HeaderWithDescription ->
                                            descriptionInnerHeaderView(theme, header = item.header)

                                        is ItemBase.Header.HeaderWithOffer ->
                                            offerAndDescriptionInnerHeader(theme, header = item.header)
                                    }
                                    // item.type is passed separately so the inner rows can hand it
                                    // back through their click callbacks.
                                    pgCoreView(theme, item, item.type)
                                }

                                is ItemBase.CustomItem -> content.invoke(item)
                            }
                        }
                    }
                }
            }
        }
    }
}

/**
 * Picks the row layout for the card's inner item. FinancialItem and SimpleDestinationItem also
 * receive typeInnerCore for their click callbacks, while SwitchItem receives the whole CoreItem
 * for its toggle callback.
 */
@Composable
private fun pgCoreView(
    theme: FlameTheme,
    customizeItem: ItemBase.CoreItem,
    typeInnerCore: CoreGalveNiaInnerType
) {
    when (val item = customizeItem.innerItem) {
        is ItemBase.InnerItem.FinancialItem -> {
            financialItemView(theme, item = item, customizeItem = customizeItem, type = typeInnerCore)
        }

        is ItemBase.InnerItem.SwitchItem -> {
            switchItemView(theme, item = item, customizeItem = customizeItem)
        }

        is ItemBase.InnerItem.SimpleDestinationItem -> {
            simpleDestinationView(theme, item = item, type = typeInnerCore)
        }

    }
}


/**
 * Draws a tappable summary (label, chevron and whole-number amount) followed by three switch rows,
 * each preceded by a divider. Tapping the summary calls item.onClick with type and the item; the
 * switches pass customizeItem, the enclosing card's item, to their toggle callback.
 */
@Composable
private fun financialItemView(
    theme: FlameTheme,
    modifier: Modifier = Modifier,
    item: ItemBase.InnerItem.FinancialItem,
    customizeItem: ItemBase,
    type: CoreGalveNiaInnerType?
) {
    // mergeDescendants makes the label and amount read as one button by screen readers, and the
    // chevron's empty description adds nothing spoken.
    Column(
        modifier = modifier
            .fillMaxWidth()
            .padding(
                horizontal = theme.spacing.medium, vertical = theme.spacing.regular
            )
            .clickable(role = Role.Button) {
                item.onClick(type, item)
            }
            .semantics(mergeDescendants = true) {},
        horizontalAlignment = Alignment.Start
    ) {
        Row {
            Text(
                text = StringLoader.getString(item.btnTextRes),
                style = FlameTypography.bodyStyle(true),
                color = theme.colors.textColor,
                modifier = Modifier
                    .weight(1f)
                    .tag(item.automation.textTag)
            )
            Image(
                modifier = Modifier.tag(item.automation.iconTag),
                painter = painterResource(FinancialIcons.chevron),
                contentDescription = "",
            )
        }
        // The amount is formatted without decimals and without scaling before it is loaded as
        // text; alpha is forced to 1 so the theme amount color is drawn fully opaque.
        Text(
            text = StringLoader.getString(
                item.amount.formatAmount(TypeFormat.WITHOUT_DECIMAL, typeScale = TypeScale.NO_SCALED)
            ),
            style = FlameTypography.amountStyle(true),
            color = theme.colors.amountColor.copy(alpha = 1.0f),
            modifier = Modifier
                .padding(end = theme.spacing.small)
                .tag(item.automation.amountTag)
        )
    }
    headerDivider()
    // All three switches receive the same customizeItem; only their own item and automation tags
    // tell them apart in the callback.
    switchItemView(theme, item = item.firstSwitch, customizeItem = customizeItem)
    headerDivider()
    switchItemView(theme, item = item.secondSwitch, customizeItem = customizeItem)
    headerDivider()
    switchItemView(theme, item = item.thirdSwitch, customizeItem = customizeItem)
}


/**
 * Draws a label and a switch that shows item.isChecked. Both toggle paths call item.onToggle with
 * the opposite of that value, so the callback gets the requested new state: isChecked true gives
 * false. The view keeps no state, so the switch changes only after the caller passes an updated
 * item.
 */
@Composable
private fun switchItemView(
    theme: FlameTheme,
    modifier: Modifier = Modifier,
    item: ItemBase.InnerItem.SwitchItem,
    customizeItem: ItemBase
) {
    // Read from a composition local, so the row recomposes into its clickable or plain form when
    // the provided TalkBack value changes.
    val talkBackEnabled = LocalTalkBack.current
    val switchState = if(item.isChecked) ToggleState.ToggleStateActive else ToggleState.ToggleStateInactive
    Row(
        modifier = (
            if (talkBackEnabled) {
                // With TalkBack on, the whole row toggles the switch
                modifier.then(
                    Modifier.clickable(role = Role.Switch) {
                        // Ignores taps that arrive within 450 ms of the previous one
                        val elapsedRealtime = SystemClock.elapsedRealtime()
                        // lastClickTime is shared with the video header, so a tap on either blocks
                        // both. Example: last click at 10000 ms, tap at 10400 gives 400, not over
                        // 450, so it is ignored; at 10451 the toggle runs and lastClickTime is
                        // reset.
                        if (elapsedRealtime - ClickDebouncer.lastClickTime > 450L) {
                            ClickDebouncer.lastClickTime = SystemClock.elapsedRealtime()
                            item.onToggle(
                                customizeItem,
                                switchState != ToggleState.ToggleStateActive,
                                item.automation
                            )
                        }
                    }
                )
            } else {
                // Without TalkBack the row itself is not clickable; toggling happens only through
                // the switch's own onCheckedChange, which has no debounce.
                modifier
            })
            .padding(
                horizontal = theme.spacing.medium, vertical = theme.spacing.regular
            )
            .semantics(mergeDescendants = true) {},
        verticalAlignment = Alignment.CenterVertically
    ) {
        // Weight 0.85 leaves the rest of the row to the switch, and long labels wrap to at most
        // two lines.
        Text(
            text = StringLoader.getString(item.text),
            style = FlameTypography.bodyStyle(true),
            color = theme.colors.textColor,
            modifier = Modifier
                .weight(0.85f)
                .tag(item.automation.textTag),
            maxLines = 2
        )

        // The switch box is sized from theme spacing, large high and extra large wide, and
        // wrapContentSize centers the switch inside it if it measures smaller.
        FlameToggleSwitch(
            modifier = Modifier
                .height(theme.spacing.large)
                .width(theme.spacing.extraLarge)
                .wrapContentSize(),
            data = if(item.isChecked) ToggleSwitchData.ON else ToggleSwitchData.OFF,
            interaction = ToggleSwitchInteractionBuilder().apply {
                // The value reported by the switch is ignored; the new state comes from
                // item.isChecked, as in the row click.
                onCheckedChange { _ ->
                    item.onToggle(
                        customizeItem,
                        switchState != ToggleState.ToggleStateActive,
                        item.automation
                    )
                }
            }.build(),
            accessibility = ToggleSwitchAccessibilityBuilder().apply {
                // Both descriptions fill the same format string with two replacements under
                // Placeholder.VALUE: a state label first, then an action label, using the checked
                // pair here and the unchecked pair below.
                checkedDescription(
                    StringLoader.getString(
                        PGStrings.toggleDescriptionFormat,
                        arrayOf(StringReplacement.of(StringReplacement.Placeholder.VALUE)
                            .setValue(StringLoader.getString(PGStrings.checkedStateLabel)),
                        StringReplacement.of(StringReplacement.Placeholder.VALUE)
                            .setValue(StringLoader.getString(PGStrings.checkedActionLabel)))
                    ).text
                )
                uncheckedDescription(
                    StringLoader.getString(
                        PGStrings.toggleDescriptionFormat,
                        arrayOf(StringReplacement.of(StringReplacement.Placeholder.VALUE)
                            .setValue(StringLoader.getString(PGStrings.uncheckedStateLabel)),
                        StringReplacement.of(StringReplacement.Placeholder.VALUE)
                            .setValue(StringLoader.getString(PGStrings.uncheckedActionLabel)))
                    ).text
                )
                hint("")
                stateDescription("")
            }.build(),
            contentDescription = "Toggle"
        )
    }
}


/**
 * A tappable row with a label and a chevron tinted with the theme icon color; a tap calls
 * item.onClick with the card type and the item. Unlike financialItemView it has no amount and no
 * switch rows.
 */
@Composable
private fun simpleDestinationView(
    theme: FlameTheme,
    modifier: Modifier = Modifier,
    item: ItemBase.InnerItem.SimpleDestinationItem,
    type: CoreGalveNiaInnerType?
) {
    Row(
        modifier = modifier
            .fillMaxWidth()
            .padding(
                horizontal = theme.spacing.medium, vertical = theme.spacing.regular
            )
            .clickable(role = Role.Button) {
                item.onClick(type, item)
            }
            .semantics(mergeDescendants = true) {},
        verticalAlignment = Alignment.CenterVertically
    ) {
        Text(
            text = StringLoader.getString(item.btnTextRes),
            style = FlameTypography.bodyStyle(true),
            color = theme.colors.textColor,
            modifier = Modifier
                .weight(1f)
                .tag(item.automation.textTag)
        )
        Image(
            modifier = Modifier.tag(item.automation.iconTag),
            painter = painterResource(NavigationIcons.chevron),
            contentDescription = "",
            colorFilter = ColorFilter.tint(theme.surfaceColors.iconTint)
        )
    }
}

/**
 * Shared by the description and offer headers: a title marked as a heading, a description, then a
 * divider that separates the header from the inner rows. titleRes and descriptionRes are resource
 * ids loaded through StringLoader.
 */
@Composable
private fun headerTitleAndDescription(
    theme: FlameTheme,
    titleRes: Int,
    descriptionRes: Int,
    automation: HeaderAutomationTags
) {
    Text(
        text = StringLoader.getString(titleRes),
        style = FlameTypography.titleStyle(true),
        color = theme.colors.textColor,
        modifier = Modifier
            .semantics { heading() }
            .padding(
                top = theme.spacing.medium,
                start = theme.spacing.medium,
                end = theme.spacing.medium
            )
            .tag(automation.title)
    )
    Text(
        text = StringLoader.getString(descriptionRes),
        style = FlameTypography.bodyStyle(true),
        color = theme.colors.textColor,
        modifier = Modifier
            .padding(
                bottom = theme.spacing.medium,
                start = theme.spacing.medium,
                end = theme.spacing.medium,
                top = theme.spacing.small
            )
            .tag(automation.description)
    )
    headerDivider()
}

/**
 * A 1 dp line colored from FlameColors, not from a theme argument; it separates headers from rows
 * and the financial summary from each switch row.
 */
@Composable
private fun headerDivider() = Divider(
    color = FlameColors.dividerColor,
    thickness = 1.dp,
)

/**
 * Draws nothing when imageRes is null. FillBounds stretches the image across the full width
 * without keeping its aspect ratio, and a disabled header draws it at 40 percent opacity.
 * imageDescription is used only as the tag; the spoken content description is empty.
 */
@Composable
private fun innerHeaderImageView(
    imageRes: Int?,
    isDisabled: Boolean,
    imageDescription: String,
    modifier: Modifier = Modifier
){
    if (imageRes != null) {
        Image(
            modifier = modifier
                .fillMaxWidth()
                .talkBackAware()
                .tag(imageDescription),
            painter = painterResource(imageRes),
            contentDescription = "",
            contentScale = ContentScale.FillBounds,
            alpha = if (isDisabled) 0.4f else 1.0f
        )
    }
}

/**
 * Optional image, then title, description and divider; the image is dimmed when header.isDisabled
 * is set.
 */
@Composable
private fun descriptionInnerHeaderView(
    theme: FlameTheme,
    modifier: Modifier = Modifier,
    header: ItemBase.Header.HeaderWithDescription
) {
    Column(modifier) {
        innerHeaderImageView(header.imageRes, header.isDisabled, header.automation.image)
        headerTitleAndDescription(theme, header.title, header.description, header.automation)
    }
}

/**
 * The video area appears only when both video and imageRes are set; otherwise only the title and
 * description are drawn. The preview image is always at full opacity because isDisabled is fixed
 * to false.
 */
@Composable
private fun offerAndDescriptionInnerHeader(
    theme: FlameTheme,
    modifier: Modifier = Modifier,
    header: ItemBase.Header.HeaderWithOffer
) {
    // Loaded once per composition and converted with toString so the semantics block below can use
    // it as a content description.
    val videoDescription = StringLoader.getString(PGStrings.videoDescription).toString()
    Column(modifier) {
        if (header.video != null && header.imageRes != null) {
            // Merged semantics give the preview and play icon one spoken description, the video
            // text, and the click is debounced with the same shared lastClickTime as the switch
            // rows.
            Box(
                modifier = Modifier
                    .semantics(mergeDescendants = true) {
                        contentDescription = videoDescription
                    }
                    .clickable(role = Role.Image) {
                        // Ignores taps that arrive within 450 ms of the previous one
                        val elapsedRealtime = SystemClock.elapsedRealtime()
                        if (elapsedRealtime - ClickDebouncer.lastClickTime > 450L) {
                            ClickDebouncer.lastClickTime = SystemClock.elapsedRealtime()
                            // Runs only after the null check on video and imageRes above has
                            // passed.
                            header.onClickVideo.invoke(header.video)
                        }
                    }
            ) {
                innerHeaderImageView(
                    header.imageRes,
                    isDisabled = false,
                    modifier = Modifier.align(Alignment.Center),
                    imageDescription = header.automation.image
                )
                // Drawn after the preview so the play icon sits on top of it, both centered in the
                // Box.
                Image(
                    painter = painterResource(MediaIcons.play),
                    contentDescription = "play icon",
                    modifier = Modifier.align(Alignment.Center)
                )
            }
        }
        headerTitleAndDescription(theme, header.title, header.description, header.automation)
    }
}

/**
 * Image, title and divider without a description; the modifier parameter goes to the title Text,
 * not the Column, so a caller's modifier affects only the title, which has medium padding on every
 * side.
 */
@Composable
private fun simpleInnerHeaderView(
    theme: FlameTheme,
    modifier: Modifier = Modifier,
    header: ItemBase.Header.SimpleHeader
) {
    Column {
        innerHeaderImageView(header.imageRes, header.isDisabled, header.automation.image)
        Text(
            text = StringLoader.getString(header.title),
            style = FlameTypography.titleStyle(true),
            color = theme.colors.textColor,
            modifier = modifier
                .semantics { heading() }
                .padding(theme.spacing.medium)
                .tag(header.automation.title)
        )
        headerDivider()
    }
}

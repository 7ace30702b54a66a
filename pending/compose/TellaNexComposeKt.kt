/*
 * Builds a side menu in Jetpack Compose: a scrolling area with an optional header, a tap-throttled
 * search image, the menu sections, a logout row and selected-item content, plus an optional
 * shortcut bar pinned below it. TellaNexCompose walks each section's entries and picks how to draw
 * each one by its type. Every click goes out as a BeanDefinition through the single onItemClick
 * callback. The shortcutHolder decides where shortcut lists appear: inside the sections when it is
 * null, or in the pinned bottom bar when it is set. LogoutItem and SectionTitle are private row
 * builders that it calls.
 */
package compose

import accessibility.automationTag
import accessibility.coloredShadow
import android.os.SystemClock
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Divider
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.heading
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.menu.BeanDefinition
import app.menu.GlobalSearchComposeItem
import app.menu.MenuEntry
import app.menu.MenuItem
import app.menu.TellaNexHeaderItem
import app.menu.TellaNexSection
import app.menu.ShortcutEntryHolder
import app.menu.ShortCutNavigationItem as ShortcutNavigationItem
import app.menu.TitleMenuSection
import app.resources5.ResourceIds
import app.sidebar.item.ItemConfig
import app.sidebar.item.SidebarNavigationListItem
import app.theme2.AppColorPalette
import app.ui.wrapper.FlameImage
import app.util.android.TimestampHolder
import com.calnono.flame.components.theme.config.FlameConfigState
import resourceids.ButtonIds

/**
 * rtoMenuSectionContent and selectedItemContent draw nothing when null. sectionItemContent and
 * shortcutItemContent are handed on unchanged to the row builders.
 */
@Composable
fun TellaNexCompose(
    header: TellaNexHeaderItem? = null,
    logoutItem: MenuLogoutItem? = null,
    sections: List<TellaNexSection>,
    searchItem: GlobalSearchComposeItem? = null,
    shortcutHolder: ShortcutEntryHolder? = null,
    selectedItem: MenuItem? = null,
    onItemClick: (action: BeanDefinition) -> Unit,
    sectionItemContent: (@Composable (item: MenuEntry.ActionableEntry.ActionableEntryExtended, onItemClick: (action: BeanDefinition) -> Unit) -> Unit)? = null,
    shortcutItemContent: ((shortcutItem: ShortcutNavigationItem, coordinates: LayoutCoordinates) -> Unit)? = null,
    rtoMenuSectionContent: (@Composable () -> Unit)? = null,
    selectedItemContent: (@Composable (item: MenuItem.SelectableMenuItem) -> Unit)? = null,
) {
    // One radius is shared by the header's rounded top corners and the placeholder Spacer, so both
    // cases show the same 8 dp rounded edge.
    val radius = 8.dp
    Column(
        modifier = Modifier.fillMaxSize()
    ) {
        // weight(1f) gives the scrolling part all the height left after the shortcut bar is
        // measured, so the bar stays at the bottom while the menu scrolls.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .weight(1f)
                .verticalScroll(rememberScrollState())
        ) {
            // This modifier is built once and used for either the real header or its placeholder.
            // The 32 dp top gap, the rounded menuBackground and the bottom padding therefore match
            // whether or not a header is passed.
            val headerModifier = Modifier
                .padding(top = 32.dp)
                .fillMaxWidth()
                .background(AppColorPalette.menuBackground, shape = RoundedCornerShape(topStart = radius, topEnd = radius))
                .padding(bottom = FlameConfigState.configs.measures.sectionTitlePadding)

            if (header != null) {
                tellaNexHeader(
                    header = header,
                    logoutItem = logoutItem,
                    modifier = headerModifier,
                    onItemClick = onItemClick,
                )
            } else {
                // With no header, the same rounded menuBackground strip is still drawn, so the
                // white list below keeps the same top edge.
                Spacer(modifier = headerModifier.size(radius))
            }

            // The white background spans everything from the search image down to the logout row.
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .background(Color.White)
            ) {
                searchItem?.let { search ->
                    Image(
                        painter = painterResource(search.drawable),
                        contentDescription = stringResource(ResourceIds.search2),
                        modifier = Modifier
                            .automationTag(search.tag)
                            .fillMaxWidth()
                            .padding(start = 16.dp, top = 2.dp, end = 16.dp, bottom = 24.dp)
                            .clickable(role = Role.Button) {
                                // Ignore taps that follow the previous one within 450 ms
                                val elapsedRealtime = SystemClock.elapsedRealtime()
                                // Both the read and the write go through
                                // TimestampHolder.getTimestamp(), so any other code using that
                                // holder shares this 450 ms window. A blocked tap does not move
                                // the timestamp: with the last accepted tap at 1000 ms, a tap at
                                // 1300 is dropped and one at 1460 goes through.
                                if (elapsedRealtime - TimestampHolder.getTimestamp() > 450L) {
                                    TimestampHolder.setTimestamp(SystemClock.elapsedRealtime())
                                    onItemClick(search.navigationAction)
                                }
                            },
                        contentScale = ContentScale.a(),
                    )
                }

                // Sections are drawn in list order. A section whose title is null shows only its
                // items.
                sections.forEach { section ->
                    if (section.title != null) {
                        SectionTitle(
                            title = section.title,
                            modifier = Modifier.automationTag(section.title.tag, section.title.text.toString())
                        )
                    }

                    section.items.forEach { item ->
                        when (item) {
                            is MenuEntry.ActionableEntry -> {
                                // Actionable entries pass sectionItemContent along as
                                // customContent, so a caller can restyle these rows without
                                // changing this loop.
                                tellaNexSectionItem(
                                    item = item,
                                    onItemClick = onItemClick,
                                    customContent = sectionItemContent
                                )

                                // needsExtraLine adds a separator after the row, inset 16 dp on
                                // both sides.
                                if (item.needsExtraLine) {
                                    Divider(
                                        modifier = Modifier.padding(horizontal = 16.dp),
                                        color = AppColorPalette.lightSeparatorColor
                                    )
                                }
                            }

                            is MenuEntry.RtoEntry -> {
                                // RTO entries have no default look. Without rtoMenuSectionContent
                                // they take no space.
                                when (rtoMenuSectionContent) {
                                    null -> {}
                                    else -> rtoMenuSectionContent.invoke()
                                }
                            }

                            is MenuEntry.ShortcutEntry.ShortcutSection.ShortCutSectionList -> {
                                // Shortcut lists are drawn inline only while no shortcutHolder is
                                // set. With a holder, this entry is skipped here, and the pinned
                                // bar below draws shortcutHolder.item instead.
                                if (shortcutHolder == null) {
                                    TellaNexSectionList(
                                        shortcutEntry = item,
                                        shortcutItemContent = shortcutItemContent,
                                        onItemClick = onItemClick
                                    )
                                    // A 1 dp gap follows each inline shortcut list.
                                    Spacer(
                                        modifier = Modifier.size(1.dp)
                                    )
                                }
                            }
                        }
                    }
                }

                // Only the Visible state adds a row here; any other MenuLogoutItem, or null, adds
                // nothing. The same logoutItem is also passed to tellaNexHeader.
                if (logoutItem is MenuLogoutItem.Visible) {
                    LogoutItem(item = logoutItem, onItemClick = onItemClick)
                }
            }

            Spacer(
                modifier = Modifier
                    .weight(1f)
                    .fillMaxWidth()
                    .background(Color.White)
            )

            // The selected item's content comes last inside the scroll area. It appears only when
            // the item is a SelectableMenuItem and a selectedItemContent lambda is given.
            if (selectedItem is MenuItem.SelectableMenuItem) {
                selectedItemContent?.invoke(selectedItem)
            }
        }

        // This bar sits outside the scrolling Column, so it never scrolls away.
        if (shortcutHolder != null) {
            Column(
                modifier = Modifier
                    .coloredShadow(
                        offsetX = 0.dp,
                        offsetY = (-3).dp,
                        blurRadius = 10.dp,
                        spread = 0.dp,
                        color = AppColorPalette.shadowColor.copy(alpha = 0.2f),
                        clip = true,
                    )
                    .fillMaxWidth()
            ) {
                if (shortcutHolder != null) {
                    TellaNexSectionList(
                        modifier = Modifier
                            .background(Color.White)
                            .fillMaxWidth(),
                        shortcutEntry = shortcutHolder.item,
                        shortcutItemContent = shortcutItemContent,
                        onItemClick = onItemClick,
                    )
                }
            }
        }
    }
}

/**
 * The logout row always renders as enabled and carries a fixed automation tag. A click forwards
 * item.action to onItemClick.
 */
@Composable
private fun LogoutItem(
    item: MenuLogoutItem,
    modifier: Modifier = Modifier,
    onItemClick: (BeanDefinition) -> Unit,
) {
    // itemContainerOnly and the white background make the row blend into the surrounding white
    // list.
    SidebarNavigationListItem(
        config = ItemConfig(
            modifier = modifier.background(Color.White),
            itemContainerOnly = true,
            item = item.text,
            icon = FlameImage.Resource(ButtonIds.logoutIcon),
            onClick = { onItemClick(item.action) },
            automationTag = "sidebarNavigationListItem_logout",
            isEnabled = true,
            contentDescription = stringResource(ResourceIds.isLogoutItemAllowed),
        )
    )
}

@Composable
private fun SectionTitle(
    title: TitleMenuSection,
    modifier: Modifier = Modifier,
) {
    // Padding and typography come from FlameConfigState, so they follow the active theme config.
    // The heading semantics let screen readers move between section titles.
    Text(
        text = title.text,
        modifier = modifier
            .fillMaxWidth()
            .padding(FlameConfigState.configs.measures.sectionTitlePadding)
            .semantics { heading() },
        textAlign = TextAlign.Start,
        style = FlameConfigState.configs.typography.bodyS(true),
    )
}

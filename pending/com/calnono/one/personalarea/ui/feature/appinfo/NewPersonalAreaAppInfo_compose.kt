/*
 * Renders an app information screen in Compose: a navigation header with two icon actions sits
 * above a rounded-top panel that lists AppInfoItem entries lazily. The main composable assembles
 * the header's data, accessibility and interaction objects through builders and wires the two
 * callbacks to the header icons. Each list entry is dispatched by its type to a row composable,
 * except HeaderItem, which is drawn by a caller-supplied composable. A change log entry expands
 * into optional section titles, then one version block per ChangeLog, whose HTML description is
 * turned into plain text with bullets. Every theme parameter defaults to FlameConfigState's
 * current config.
 */
package com.calnono.one.personalarea.ui.feature.appinfo

import accessibility.tag
import accessibility.toAnnotatedString
import android.widget.ImageView
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.heading
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.s
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import androidx.core.text.HtmlCompat
import com.calnono.flame.components.theme.config.FlameConfigState
import com.calnono.flame.components.view.v2.button.ending.ButtonDecoration
import com.calnono.flame.components.view.v2.button.ending.ButtonLayout
import com.calnono.flame.components.view.v2.button.ending.PelmeTorType
import com.calnono.flame.components.view.v2.button.ending.FlamePelmeTor
import com.calnono.flame.components.view.v2.navigationbar.NavigationBarAccessibilityBuilder
import com.calnono.flame.components.view.v2.navigationbar.NavigationBarDataBuilder
import com.calnono.flame.components.view.v2.navigationbar.NavigationBarDecoration
import com.calnono.flame.components.view.v2.navigationbar.NavigationBarInteractionBuilder
import com.calnono.one.ui.compose.text.stringloader.StringLoader
import com.calnono.one.ui.compose.text.stringloader.StringReplacement
import composition.LocalRoundedBackground
import theme.FlameTheme
import pelmetor.PelmeTorAccessibility
import pelmetor.PelmeTorData
import pelmetor.PelmeTorInteraction
import sidebar.header.HeaderAccessibilityBuilder
import sidebar.header.HeaderDataBuilder
import sidebar.header.HeaderDecorationBuilder
import sidebar.header.HeaderInteractionBuilder
import sidebar.header.SidebarNavigationHeader
import listitem.highlight.HighlightAccessibilityBuilder
import listitem.highlight.ItemHighlightDecorationBuilder
import listitem.highlight.ListItemHighlight
import listitem.highlight.ListItemHighlightContentBuilder
import modifier.onAppear
import resources.ResourceIds

/**
 * Builds the full screen from a flat item list; onFirstAction and onSecondAction default to
 * no-ops, so the header icons do nothing unless the caller supplies handlers.
 */
@Composable
fun NewPersonalAreaAppInfoComposeView(
    items: List<AppInfoItem>,
    countryComposable: @Composable (AppInfoItem.HeaderItem) -> Unit,
    theme: FlameTheme = FlameConfigState.getConfig(),
    onFirstAction: () -> Unit = {},
    onSecondAction: () -> Unit = {}
) {
    // Remembered so the same requester survives recomposition; it is handed to
    // SidebarNavigationHeader as the last argument, which makes the requestFocus call in onAppear
    // target that header.
    val focusRequester = remember { FocusRequester() }
    val focusManager = LocalFocusManager.current
    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // Moves the initial focus to the navigation header once it is shown
        val headerModifier = Modifier
            .wrapContentHeight()
            .fillMaxWidth()
            .onAppear(0) {
                // Forcing focus off whatever currently holds it first makes the following request
                // land on the header instead of competing with an existing focus owner.
                focusManager.clearFocus(force = true)
                focusRequester.requestFocus()
            }
        // Visible title and icon labels take only the loaded string's text, while the
        // accessibility builder below receives the loaded values as they are.
        val headerData = HeaderDataBuilder().apply {
            setEnabled(true)
            setNavigationData(
                NavigationBarDataBuilder().apply {
                    setTitleVisible(true)
                    setTitle(StringLoader.getString(ResourceIds.appInfoTitle).text)
                    setFirstEndIconText(StringLoader.getString(ResourceIds.appInfoFirstEndIconText).text)
                    setStartIconText(StringLoader.getString(ResourceIds.appInfoStartIconText).text)
                }.build()
            )
        }.build()
        val headerAccessibility = HeaderAccessibilityBuilder().apply {
            setNavigationAccessibility(
                NavigationBarAccessibilityBuilder().apply {
                    setTitle(StringLoader.getString(ResourceIds.appInfoTitle))
                    setFirstEndIconDescription(StringLoader.getString(ResourceIds.appInfoFirstEndIconDescription))
                    setStartIconDescription(StringLoader.getString(ResourceIds.appInfoStartIconDescription))
                }.build()
            )
        }.build()
        // Arguments are positional (accessibility, decoration, modifier, interaction, data, focus
        // requester), so their order must match the header's parameter order.
        SidebarNavigationHeader(
            headerAccessibility,
            HeaderDecorationBuilder().apply {
                setBackground(NavigationBarDecoration.TitleClose)
                setLabelVisible(true)
            }.build(),
            headerModifier,
            HeaderInteractionBuilder().apply {
                setNavigationInteraction(
                    NavigationBarInteractionBuilder().apply {
                        // The first end icon runs onFirstAction and the start icon runs
                        // onSecondAction, so the parameter names do not follow the icons'
                        // left-to-right order.
                        setFirstEndIconOnClick(onFirstAction)
                        setStartIconOnClick(onSecondAction)
                    }.build()
                )
            }.build(),
            headerData,
            focusRequester
        )
        // Every composable inside this block, including rows drawn by countryComposable, reads
        // true from LocalRoundedBackground.
        CompositionLocalProvider(LocalRoundedBackground provides true) {
            // Only the two top corners are rounded with the container radius; the bottom corners
            // stay square.
            val cornerRadius = theme.radius.container
            Box(
                modifier = Modifier
                    .fillMaxSize()
                    .background(
                        theme.color.background,
                        RoundedCornerShape(topStart = cornerRadius, topEnd = cornerRadius)
                    )
            ) {
                // No keys are given, so rows are identified by their position in items.
                LazyColumn {
                    items(items) { item ->
                        when (item) {
                            is AppInfoItem.UpdateItem -> NewAppInfoHeaderView(item = item)
                            // SpacerItem is matched by equality, not by type, so it is a single
                            // shared instance.
                            AppInfoItem.SpacerItem -> sectionDivider()
                            is AppInfoItem.SectionTitleItem -> sectionTitle(item)
                            is AppInfoItem.ChangeLogItem -> NewChangeLogView(item = item)
                            is AppInfoItem.VersionItem -> NewAppInfoVersionView(item = item)
                            is AppInfoItem.HeaderItem -> countryComposable(item)
                        }
                    }
                }
            }
        }
    }
}

/**
 * Shows a 60dp icon next to the item title, with an update button under the title only when
 * item.showUpdate is true; the top padding is a fixed 28dp rather than a theme value.
 */
@Composable
fun NewAppInfoHeaderView(
    item: AppInfoItem.UpdateItem,
    theme: FlameTheme = FlameConfigState.getConfig()
) {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(
                start = theme.spacing.horizontal,
                top = 28.dp,
                end = theme.spacing.horizontal
            ),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Row(
            horizontalArrangement = Arrangement.spacedBy(theme.spacing.horizontal)
        ) {
            // The Surface clips the hosted image to a rounded shape whose radius is the theme's
            // corner spacing.
            Surface(
                modifier = Modifier.tag(item.tags.icon),
                shape = RoundedCornerShape(theme.spacing.corner)
            ) {
                // The factory runs only when the view is first created and no update block is
                // given, so later changes to item.icon or its tags do not reach the ImageView.
                AndroidView(
                    modifier = Modifier
                        .size(60.dp)
                        .tag(item.tags.icon),
                    factory = {
                        ImageView(it)
                            .apply {
                                setImageResource(item.icon)
                                // The same tag is set on the Android View as on the Compose
                                // modifiers, so both view-based and Compose lookups can find the
                                // icon.
                                tag = item.tags.icon
                            }
                    }
                )
            }
            Column {
                Text(
                    modifier = Modifier
                        .padding(bottom = theme.spacing.vertical)
                        .tag(item.tags.title)
                        .semantics {
                            // Marks the title as a heading so screen readers can jump to it.
                            heading()
                        },
                    text = item.title,
                    style = theme.typography.headline(true)
                )
                // The button label and its description come from string resources; a tap invokes
                // item.onClickButton through PelmeTorInteraction.
                if (item.showUpdate) {
                    val updateData = PelmeTorData(stringResource(ResourceIds.appInfoUpdateButton))
                    val updateInteraction = PelmeTorInteraction(item.onClickButton)
                    FlamePelmeTor(
                        Modifier.tag(item.tags.button),
                        PelmeTorAccessibility(true, stringResource(ResourceIds.appInfoUpdateButtonDescription)),
                        updateData,
                        ButtonDecoration(
                            type = PelmeTorType.Secondary,
                            layout = ButtonLayout.Small(false)
                        ),
                        updateInteraction
                    )
                }
            }
        }
    }
}

/**
 * Shows the version row; the subtitle keeps item.version as is, for example 4.10.2, while its
 * content description becomes 4 .10 .2.
 */
@Composable
fun NewAppInfoVersionView(
    item: AppInfoItem.VersionItem,
    theme: FlameTheme = FlameConfigState.getConfig()
) {
    ListItemHighlight(
        modifier = Modifier
            .semantics(
                mergeDescendants = true
            ) {}
            .padding(
                start = theme.spacing.horizontal,
                top = theme.spacing.horizontal,
                end = theme.spacing.horizontal
            ),
        item = ListItemHighlightContentBuilder().apply {
            // item.title is a resource id resolved through StringLoader before it is passed on as
            // plain text.
            setTitle(StringLoader.getString(item.title).toString())
            setSubtitle(item.version)
        }.build(),
        accessibility = HighlightAccessibilityBuilder().apply {
            // Spaces out the dots so the version is read number by number
            setContentDescription(item.version.replace(".", " ."))
        }.build(),
        testTagPrefix = item.tags.title,
        decoration = ItemHighlightDecorationBuilder().apply {
            setWrapContent(true)
        }.build()
    )
}

/**
 * Emits the section titles and version blocks as siblings without its own container.
 */
@Composable
fun NewChangeLogView(item: AppInfoItem.ChangeLogItem) {
    // A null headerItems list draws no titles; entries that are not SectionTitleItem are skipped.
    item.headerItems?.forEach { headerViewItem ->
        if (headerViewItem is AppInfoItem.SectionTitleItem) {
            NewSectionTitleView(headerViewItem)
        }
    }
    // One version block per ChangeLog in list order; an empty list leaves only the titles.
    item.changeLog.forEach { changeLogItem ->
        NewAppInfoDetailVersionView(changeLogItem)
    }
}

/**
 * Shows a heading-styled section title padded on all sides by the horizontal spacing; its test tag
 * is the same fixed value used by the version blocks.
 */
@Composable
fun NewSectionTitleView(
    item: AppInfoItem.SectionTitleItem,
    theme: FlameTheme = FlameConfigState.getConfig(),
) {
    Text(
        modifier = Modifier
            .padding(theme.spacing.horizontal)
            .tag("appInformation_label_newsLastUpdate")
            .semantics {
                heading()
            },
        text = StringLoader.getString(item.title).toString(),
        style = theme.typography.subtitle(true)
    )
}

/**
 * Shows a version title followed by its change description as two highlight rows read together as
 * one node.
 */
@Composable
fun NewAppInfoDetailVersionView(
    item: ChangeLog,
    theme: FlameTheme = FlameConfigState.getConfig()
) {
    // remember has no key, so the conversion runs once for this place in the composition and the
    // result is kept on later recompositions.
    val description = remember {
        // Only the exact lowercase tag "<li>" gets a bullet, for example "<li>Fix</li>" becomes "•
        // Fix" in the converted text; "<LI>" or "<li class=...>" stay without one.
        HtmlCompat.fromHtml(
            item.description
                .replace(
                    oldValue = "<li>",
                    newValue = "<li>\u2022 ",
                    ignoreCase = false
                ),
            HtmlCompat.FROM_HTML_MODE_COMPACT
        ).toAnnotatedString()
    }
    // item.version is substituted into the version title resource, so each block's title names its
    // own version.
    val title = StringLoader.getString(
        ResourceIds.appInfoVersionTitle,
        arrayOf(StringReplacement.value().setValue(item.version))
    )
    // Merging descendants lets the title and description be announced together.
    Column(
        modifier = Modifier.semantics(mergeDescendants = true) {},
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        ListItemHighlight(
            modifier = Modifier.padding(
                start = theme.spacing.horizontal,
                top = theme.spacing.vertical,
                end = theme.spacing.horizontal
            ),
            item = ListItemHighlightContentBuilder().apply {
                setTitle(title.s().toString())
            }.build(),
            testTagPrefix = "appInformation_label_newsLastUpdate"
        )
        // The bottom padding uses the corner spacing, which separates consecutive version blocks.
        ListItemHighlight(
            modifier = Modifier.padding(
                start = theme.spacing.horizontal,
                top = theme.spacing.vertical,
                end = theme.spacing.horizontal,
                bottom = theme.spacing.corner
            ),
            item = ListItemHighlightContentBuilder().apply {
                // toString on the annotated text keeps only its characters, so styling from the
                // HTML is dropped and just the text with its bullets is shown.
                setTitle(description.toString())
            }.build(),
            decoration = ItemHighlightDecorationBuilder().apply {
                setWrapContent(true)
            }.build(),
            testTagPrefix = "appInformation_label_newsLastUpdate"
        )
    }
}

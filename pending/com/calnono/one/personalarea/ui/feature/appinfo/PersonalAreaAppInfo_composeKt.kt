/*
 * Renders an app-info screen as a scrolling list of AppInfoItem entries, dispatching each item by
 * subtype to a small composable and leaving header items to a lambda supplied by the caller.
 * ChangeLogView expands one change-log item into optional title and spacer rows followed by one
 * AppInfoDetailVersionView per entry. Version strings shown on screen also pass through
 * versionContentDescription, so their dots are spoken as a separator word taken from resources.
 * Colors come from AppColorPalette and text styles from OneTextStyle throughout.
 */
@file:JvmName("PersonalAreaAppInfo_composeKt")

package com.calnono.one.personalarea.ui.feature.appinfo

import accessibility.automationTag
import accessibility.toAnnotatedString
import android.widget.ImageView
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.material.Divider
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.toUpperCase
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import androidx.core.text.HtmlCompat
import com.calnono.one.components.view.button.OneOutlinedButton
import com.calnono.one.ui.compose.text.stringloader.StringLoader
import com.calnono.one.ui.compose.text.stringloader.StringReplacement
import locals.LocalFlag
import resources.ResourceIds
import app.theme2.AppColorPalette
import app.hyperlink.OneTextStyle

@Composable
fun PersonalAreaAppInfoComposeView(
    modifier: Modifier = Modifier,
    items: List<AppInfoItem>,
    countryComposable: @Composable (AppInfoItem.HeaderItem) -> Unit
) {
    // Provides true for LocalFlag to every composable inside the list, including whatever
    // countryComposable draws.
    CompositionLocalProvider(LocalFlag provides true) {
        LazyColumn(modifier = modifier.background(AppColorPalette.color06)) {
            // The index is ignored, so items render strictly in list order.
            itemsIndexed(items) { _, item ->
                when (item) {
                    is AppInfoItem.UpdateItem -> AppInfoHeaderView(item)
                    // SpacerItem is matched by equality as a single value rather than by type.
                    AppInfoItem.SpacerItem -> SectionDividerView()
                    is AppInfoItem.SectionTitleItem -> SectionTitleView(item)
                    is AppInfoItem.ChangeLogItem -> ChangeLogView(item)
                    is AppInfoItem.VersionItem -> AppInfoVersionView(item = item)
                    is AppInfoItem.HeaderItem -> countryComposable(item)
                }
                // Section titles and headers get no thin divider after them, so a title sits
                // directly on the content it introduces; every other item, spacers included, is
                // followed by a 1dp line.
                if (item !is AppInfoItem.SectionTitleItem && item !is AppInfoItem.HeaderItem) {
                    DividerView()
                }
            }
        }
    }
}

@Composable
fun ChangeLogView(item: AppInfoItem.ChangeLogItem) {
    // A null headerItems list draws nothing here; only spacer and section-title entries render,
    // other item kinds in the list are skipped.
    item.headerItems?.forEach { headerItem ->
        if (headerItem == AppInfoItem.SpacerItem) {
            // A spacer inside a change log draws the thick band and then a thin line, unlike a
            // top-level spacer, whose thin line comes from the list's own divider rule.
            SectionDividerView()
            DividerView()
        } else if (headerItem is AppInfoItem.SectionTitleItem) {
            SectionTitleView(headerItem)
        }
    }
    item.changeLog.forEachIndexed { index, changeLogEntry ->
        AppInfoDetailVersionView(changeLogEntry)
        // Dividers go only between entries: with three entries lastIndex is 2, so lines follow
        // indexes 0 and 1, and the list adds the line after the last entry.
        if (index < item.changeLog.lastIndex) {
            DividerView()
        }
    }
}

@Composable
fun AppInfoHeaderView(item: AppInfoItem.UpdateItem) {
    Row(
        modifier = Modifier
            .background(AppColorPalette.color17)
            .fillMaxWidth()
            .padding(start = 26.dp, top = 13.dp, end = 26.dp, bottom = 22.dp),
        horizontalArrangement = Arrangement.spacedBy(16.dp)
    ) {
        // The icon is a drawable resource id, so it is shown through a platform ImageView; the
        // factory builds that view once when it first enters composition.
        AndroidView(
            factory = { context ->
                ImageView(context).apply {
                    setImageResource(item.icon)
                }
            },
            modifier = Modifier
                .size(60.dp)
                .automationTag(item.tags.icon)
        )
        Column(verticalArrangement = Arrangement.spacedBy(12.dp)) {
            Text(
                text = item.title,
                modifier = Modifier.automationTag(item.tags.title),
                style = OneTextStyle.headerTitleStyle()
            )
            // The update button appears only when showUpdate is true, and its label resource is
            // also passed to automationTag.
            if (item.showUpdate) {
                OneOutlinedButton(
                    item.onClickButton,
                    Modifier.automationTag(item.tags.button, stringResource(ResourceIds.updateButtonLabel)),
                    Color.Transparent,
                    BorderStroke(1.dp, AppColorPalette.color01),
                    PaddingValues(horizontal = 32.dp, vertical = 2.dp)
                ) {
                    Text(text = stringResource(ResourceIds.updateButtonLabel))
                }
            }
        }
    }
}

@Composable
fun AppInfoDetailVersionView(changeLogEntry: ChangeLog) {
    // Each <li> gets a bullet character after the tag before HTML parsing, so list items keep a
    // visible marker in the resulting annotated text; remember has no key, so the parsed text is
    // kept for the life of this slot.
    val tags: AnnotatedString = remember {
        HtmlCompat.fromHtml(
            changeLogEntry.description.replace("<li>", "<li>\u2022 "),
            HtmlCompat.FROM_HTML_MODE_COMPACT
        ).toAnnotatedString()
    }
    // mergeDescendants makes the version title and body a single accessibility node.
    Column(
        modifier = Modifier
            .padding(horizontal = 16.dp, vertical = 12.dp)
            .semantics(mergeDescendants = true) {},
        verticalArrangement = Arrangement.spacedBy(6.dp)
    ) {
        // The version title comes from a resource template with versionTitle substituted; it is
        // shown uppercased, while the spoken description uses the original text.
        val titleText: AnnotatedString = StringLoader.getString(
            ResourceIds.changeLogVersionTitle,
            arrayOf(StringReplacement.value().setValue(changeLogEntry.versionTitle))
        )
        Text(
            text = titleText.toUpperCase(),
            modifier = Modifier.automationTag(
                changeLogEntry.tags.version,
                versionContentDescription(titleText.toString())
            ),
            style = OneTextStyle.changeLogVersionStyle()
        )
        Text(
            text = tags,
            modifier = Modifier.automationTag(changeLogEntry.tags.description),
            style = OneTextStyle.changeLogBodyStyle()
        )
    }
}

@Composable
fun DividerView() {
    // Thin 1dp separator between rows, in contrast to the 7dp section band.
    Divider(color = AppColorPalette.color21, thickness = 1.dp)
}

@Composable
fun SectionTitleView(item: AppInfoItem.SectionTitleItem) {
    Text(
        text = StringLoader.getString(item.title),
        modifier = Modifier
            .padding(start = 16.dp, top = 16.dp, end = 16.dp, bottom = 4.dp)
            .automationTag(item.tag.title),
        style = OneTextStyle.sectionTitleStyle()
    )
}

@Composable
fun AppInfoVersionView(modifier: Modifier = Modifier, item: AppInfoItem.VersionItem) {
    Row(
        modifier = modifier
            .fillMaxWidth()
            .background(AppColorPalette.color06)
            .padding(16.dp)
            .semantics(mergeDescendants = true) {}
    ) {
        // weight(1f) lets the label take the remaining width, pushing the version value to the end
        // of the row.
        Text(
            text = StringLoader.getString(item.title),
            modifier = Modifier
                .weight(1f)
                .automationTag(item.tags.title),
            style = OneTextStyle.versionStyle()
        )
        Text(
            text = item.version,
            modifier = Modifier
                .padding(start = 16.dp)
                .automationTag(item.tags.value, versionContentDescription(item.version)),
            color = AppColorPalette.color10,
            style = OneTextStyle.versionStyle()
        )
    }
}

@Composable
fun SectionDividerView() {
    // Thick band in color17, the same color as the update header background.
    Divider(color = AppColorPalette.color17, thickness = 7.dp)
}

// Spells out the dots of a version number so screen readers do not read them as decimals.
@Composable
private fun versionContentDescription(text: String): String {
    // Each dot becomes the separator string with a space on either side: "1.2.3" turns into "1 S 2
    // S 3", with S standing for the resource string.
    val contentDescription: String = text.replace(".", " " + stringResource(ResourceIds.versionSeparator) + " ")
    return contentDescription
}

/*
 * Composable views that each draw one section of a favourite's detail screen: a centred avatar,
 * the holder block with an optional tag, a heading with a list of values, and a single label row.
 * Each view takes one info object and draws it without keeping any state of its own. Headings come
 * from resource ids resolved through StringLoader, while names, aliases and values are shown as
 * given. Spacing and colours are read from FlameConfigState.config when the view is composed.
 * Screen tags come from each info object's tags.
 */
package com.calnono.one.sendmoneyone.ui.feature.favourites.detail.component

import accessibility.tag
import accessibility.toAnnotatedString
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Divider
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.isTraversalGroup
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.traversalIndex
import androidx.compose.ui.unit.dp
import avatar.AvatarDataBuilder
import avatar.AvatarDecorationBuilder
import avatar.FlameAvatar
import avatar.FlameAvatarSize
import app.hyperlink.OneTextStyle
import resources.ResourceIds
import com.calnono.flame.components.theme.config.FlameConfigState
import com.calnono.flame.components.view.v2.text.tag.FlameTag
import com.calnono.flame.components.view.v2.text.tag.TagType2 as TagType
import com.calnono.one.sendmoneyone.ui.tag.FavouritesDetail
import com.calnono.one.ui.compose.text.stringloader.StringLoader
import listitem.highlight.ItemHighlightDecorationBuilder
import listitem.highlight.ListItemHighlight
import listitem.highlight.ListItemHighlightContentBuilder
import tag.TagAccessibilityBuilder
import tag.TagDataBuilder
import tag.TagDecorationBuilder
import app.favourites2.FavouriteDetailInfo.FavouriteDetailAvatarInfo
import app.favourites2.FavouriteDetailInfo.FavouriteDetailLabelInfo
import app.favourites2.FavouriteDetailInfo.FavouriteDetailLabelListInfo
import app.favourites2.FavouriteDetailInfo.FavouriteHolderInfo

@Composable
fun FavouriteDetailAvatarView(info: FavouriteDetailAvatarInfo) {
    // The column fills the width and centres its child, so the avatar sits in the middle of the
    // screen.
    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally,
        modifier = Modifier.fillMaxWidth()
    ) {
        FlameAvatar(
            data = AvatarDataBuilder().apply() {
                // The avatar is built only from the alias text, drawn at the extra-large size.
                setText(info.alias)
            }.build(),
            decoration = AvatarDecorationBuilder().apply {
                setSize(FlameAvatarSize.FlameAvatarSizeXLarge)
            }.build(),
            screenTag = FavouritesDetail.AVATAR.screenTag
        )
    }
}

@Composable
fun FavouriteDetailHolderView(holder: FavouriteHolderInfo) {
    val spacing = FlameConfigState.config.spacing
    val colors = FlameConfigState.config.colors
    // Marking the column as a traversal group makes screen readers order its children by the
    // traversalIndex values set below. The label row (index 1) is read before the tag (index 2).
    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
        modifier = Modifier
            .fillMaxWidth()
            .semantics {
                isTraversalGroup = true
            }
    ) {
        ListItemHighlight(
            item = ListItemHighlightContentBuilder().apply {
                setLabel(
                    StringLoader.getString(
                        resId = ResourceIds.holderTitle
                    ).toString()
                )

                setDescription(holder.name)
            }.build(),
            decoration = ItemHighlightDecorationBuilder().build(),
            screenTag = holder.tags.labelTag,
            modifier = Modifier
                .padding(top = spacing.itemPadding)
                .semantics {
                    traversalIndex = 1f
                }
        )
        // The tag is drawn only when holder.trusted is true. Otherwise the column holds just the
        // label row.
        if (holder.trusted) {
            // One loaded string feeds both the visible tag text and its content description, so
            // the spoken text always matches what is shown.
            val trustedText = StringLoader.getString(resId = ResourceIds.trustedTag)
            FlameTag(
                data = TagDataBuilder().apply {
                    setText(trustedText.toAnnotatedString())
                }.build(),
                decoration = TagDecorationBuilder().apply {
                    setType(TagType.Info)
                }.build(),
                accessibility = TagAccessibilityBuilder().apply {
                    // Font scaling lets the tag text grow with the system font size.
                    setFontScaling(true)
                    setImportantForAccessibility(true)
                    setContentDescription(
                        trustedText.toString()
                    )
                }.build(),
                modifier = Modifier
                    .padding(top = spacing.tagPadding)
                    .semantics {
                        traversalIndex = 2f
                    },
                screenTag = holder.tags.descriptionTag
            )
        }
    }
    // The divider is emitted after the Column, not inside it, so it is outside the traversal
    // group. Its top padding separates it from whichever row is last.
    Divider(
        color = colors.dividerColor,
        modifier = Modifier
            .fillMaxWidth()
            .padding(top = spacing.itemPadding)
    )
}

@Composable
fun FavouriteDetailLabelListView(labelList: FavouriteDetailLabelListInfo) {
    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
        modifier = Modifier.fillMaxWidth()
    ) {
        // The heading resolves labelList.label as a resource id, while the entries below are shown
        // as given.
        Text(
            text = StringLoader.getString(resId = labelList.label).toAnnotatedString(),
            style = OneTextStyle.labelStyle(),
            modifier = Modifier
                .tag(labelList.tags.labelTag)
                .padding(top = 16.dp)
        )
        // Each entry gets the description tag with its index appended. For example, a tag "D" with
        // three entries gives "D0", "D1" and "D2". An empty list draws only the heading.
        labelList.info.mapIndexed { index, label ->
            Text(
                text = label,
                style = OneTextStyle.descriptionStyle(),
                modifier = Modifier
                    .tag(labelList.tags.descriptionTag + "$index")
                    .padding(top = 4.dp)
            )
        }
    }
}

@Composable
fun FavouriteDetailLabelView(label: FavouriteDetailLabelInfo) {
    ListItemHighlight(
        item = ListItemHighlightContentBuilder().apply {
            setLabel(
                StringLoader.getString(
                    resId = label.label
                ).toString()
            )
            setDescription(label.text)
        }.build(),
        modifier = Modifier
            .padding(top = FlameConfigState.config.spacing.itemPadding),
        decoration = ItemHighlightDecorationBuilder().apply {
            // This row draws its own divider line through the decoration. The holder view instead
            // adds a separate Divider.
            setShowLineDivider(true)
        }.build(),
        screenTag = label.labelTag
    )
}

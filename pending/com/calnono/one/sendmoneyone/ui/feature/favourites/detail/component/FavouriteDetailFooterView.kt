/*
 * Draws a full-width footer surface that holds the delete and edit action links for the favourite
 * detail screen. FavouriteDetailFooterButtonsView sets up the surface and a wrapping FlowRow
 * spaced from the theme config, then hands the links to FooterContent. The centerHorizontally flag
 * does two jobs: it picks the row's horizontal arrangement and is passed on as showEdit, so when
 * it is false only the delete link appears. Both click callbacks are optional.
 */
package com.calnono.one.sendmoneyone.ui.feature.favourites.detail.component

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt
import androidx.compose.ui.zIndex
import com.calnono.flame.components.theme.config.FlameConfigState
import com.calnono.flame.components.view.v2.button.actionlink.ActionLinkAccessibilityBuilder
import com.calnono.flame.components.view.v2.button.actionlink.ActionLinkDataBuilder
import com.calnono.flame.components.view.v2.button.actionlink.ActionLinkIconBuilder
import com.calnono.flame.components.view.v2.button.actionlink.ActionLinkInteractionBuilder
import com.calnono.flame.components.view.v2.button.actionlink.FlameActionLink
import com.calnono.flame.components.view.v2.button.actionlink.IconPosition
import com.calnono.one.ui.compose.layout.FlameListItemContentBuilder
import device.DeviceUtils
import app.activity.result.DrawableIds
import app.ui.wrapper.FlameImage
import res.stringResource
import resources.StringIds
import text.StringFormatter
import theme.FlameTheme
import com.calnono.one.sendmoneyone.ui.tag.FavouritesDetail

/**
 * FlowRow is an experimental layout API, so the opt-in is needed for this call to compile.
 */
@OptIn(ExperimentalLayoutApi::class)
@Composable
fun FavouriteDetailFooterButtonsView(
    flameTheme: FlameTheme,
    onDeleteClick: (() -> Unit)? = null,
    onEditClick: (() -> Unit)? = null,
    showShadow: Boolean = false,
    centerHorizontally: Boolean = true,
) {
    Surface(
        modifier = Modifier.fillMaxWidth().let {
            if (!showShadow) {
                it.then(
                    Modifier
                        .shadow(elevation = flameTheme.dimens.elevation.small)
                        .zIndex(if (!DeviceUtils.isTablet(AndroidCompositionLocals_androidKt.g().current)) 1f else 0f)
                )
            } else {
                it
            }
        },
        content = {
            val spacedArrangement = FlameListItemContentBuilder.spacedBy(FlameConfigState.config.spacing.horizontal)
            FlowRow(
                modifier = Modifier.fillMaxWidth().padding(
                    vertical = FlameConfigState.config.spacing.vertical,
                    horizontal = FlameConfigState.config.spacing.horizontal,
                ),
                horizontalArrangement = if (centerHorizontally) spacedArrangement else Arrangement.b(),
                verticalArrangement = spacedArrangement,
            ) {
                // Passing centerHorizontally as showEdit ties the edit link's visibility to the
                // layout choice: for example, centerHorizontally = false renders a single delete
                // link.
                FooterContent(
                    onDeleteClick = onDeleteClick,
                    onEditClick = onEditClick,
                    showEdit = centerHorizontally
                )
            }
        },
    )
}

/**
 * Always emits the delete link and emits the edit link only when showEdit is true. Each link gets
 * a left-side icon, and its visible text and accessibility description come from the same string
 * resource.
 */
@Composable
fun FooterContent(
    onDeleteClick: (() -> Unit)? = null,
    onEditClick: (() -> Unit)? = null,
    showEdit: Boolean = true
) {
    FlameActionLink(
        interaction = ActionLinkInteractionBuilder().apply {
            // The safe call means a null onDeleteClick turns a tap into a no-op; the link itself
            // is still shown.
            onClick = { onDeleteClick?.invoke() }
        }.build(),
        screenTag = FavouritesDetail.DELETE_CONTACT.screenTag,
        data = ActionLinkDataBuilder().apply {
            text = StringFormatter.format(stringResource(StringIds.deleteContact))
            icon = ActionLinkIconBuilder().apply {
                image = FlameImage.Resource(DrawableIds.delete)
                position = IconPosition.LEFT
            }.build()
        }.build(),
        accessibility = ActionLinkAccessibilityBuilder().apply {
            // The link is marked enabled whether or not a callback was supplied.
            isEnabled = true
            description = stringResource(StringIds.deleteContact)
        }.build(),
    )
    if (showEdit) {
        FlameActionLink(
            interaction = ActionLinkInteractionBuilder().apply {
                onClick = { onEditClick?.invoke() }
            }.build(),
            screenTag = FavouritesDetail.EDIT_CONTACT.screenTag,
            data = ActionLinkDataBuilder().apply {
                text = StringFormatter.format(stringResource(StringIds.editContact))
                icon = ActionLinkIconBuilder().apply {
                    image = FlameImage.Resource(DrawableIds.edit)
                    position = IconPosition.LEFT
                }.build()
            }.build(),
            accessibility = ActionLinkAccessibilityBuilder().apply {
                isEnabled = true
                description = stringResource(StringIds.editContact)
            }.build(),
        )
    }
}

/*
 * Renders a menu header with a large profile avatar, the user name under it and, only for the
 * top-right logout variant, a logout action link pinned to the top-right corner. The avatar and
 * name sit in one column that is marked as a traversal group, so accessibility services read them
 * together. The column is shifted 27dp upward. The logout link lies outside that column in the
 * same Box. Both the link and horizontalPadding branch on the same MenuLogoutItem type, so the
 * name's side padding widens exactly when the link is drawn. Every tap leaves the header through
 * onMenuAction as a MenuAction.
 */
package compose

import accessibility.ocTestTag
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.isTraversalGroup
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.traversalIndex
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.avatar.ProfileAvatar
import app.avatar.ProfileAvatarBorder
import app.avatar.ProfileAvatarSize
import app.theme2.AppColorPalette
import com.calnono.flame.components.theme.config.FlameConfigState
import com.calnono.flame.components.view.button.ActionLinkContent
import com.calnono.flame.components.view.button.ActionLinkType
import com.calnono.flame.components.view.button.ButtonColors
import com.calnono.flame.components.view.button.ImagePosition
import com.calnono.one.presentation.manager.image.ImageLoader
import compose.MenuLogoutItem.TopRightLogoutPositionItem
import app.menu.MenuAction
import app.menu.TellaNexHeaderItem
import resourceids.ButtonIds
import app.hyperlink.OneTextStyle
import app.ui.wrapper.FlameImage

@Composable
internal fun TellaNexHeaderCompose(
    item: TellaNexHeaderItem,
    logoutItem: MenuLogoutItem,
    modifier: Modifier,
    onMenuAction: (MenuAction) -> Unit
) {
    // A Box lets the logout link overlap the column's top end instead of taking a row of its own.
    Box(
        modifier = modifier
    ) {
        Column(
            horizontalAlignment = Alignment.CenterHorizontally,
            verticalArrangement = Arrangement.Top,
            modifier = Modifier
                .semantics { isTraversalGroup = true }
                .fillMaxWidth()
                .offset(y = (-27).dp)
        ) {
            ProfileAvatar(
                size = ProfileAvatarSize.LargeSize,
                border = item.avatar.image?.let { ProfileAvatarBorder.GreyBorder }
                    ?: ProfileAvatarBorder.CustomBorder(
                        border = BorderStroke(
                            width = FlameConfigState.current.dimensions.borderWidth,
                            color = FlameConfigState.current.colors.avatarBorder
                        ),
                        false
                    ),
                backgroundColor = FlameConfigState.current.colors.avatarBackground,
                textColor = FlameConfigState.current.colors.avatarText,
                profilePercentage = item.avatar.profilePercentage,
                text = item.avatar.text,
                contentDescription = item.avatar.contentDescription,
                onClick = (item.avatar.action)?.let {
                    { onMenuAction(it) }
                },
                image = item.avatar.image?.let { ImageLoader.painterFromBytes(it) },
                testTag = "menuProfileAvatar"
            )

            Spacer(Modifier.height(3.dp))

            // Start and end padding both come from horizontalPadding, which keeps the name centred
            // while keeping it clear of the 64dp logout link when that link is shown.
            Text(
                text = item.userName,
                modifier = Modifier
                    .padding(
                        start = horizontalPadding(logoutItem),
                        top = 1.dp,
                        end = horizontalPadding(logoutItem)
                    )
                    .wrapContentSize()
                    .ocTestTag(
                        identifier = "menuUserName",
                        contentDescription = item.userName.toString()
                    ),
                fontSize = 16.sp,
                color = AppColorPalette.color02,
                textAlign = TextAlign.Center,
                style = OneTextStyle.Body(true),
            )


            item.actionLink?.let {
                // The action link is not displayed.
            }
        }
        // Only the top-right variant draws a logout link inside the header.
        if (logoutItem is TopRightLogoutPositionItem) {
            ActionLinkContent(
                modifier = Modifier
                    .semantics {
                        traversalIndex = 0f
                    }
                    .width(64.dp)
                    .align(Alignment.TopEnd)
                    .padding(
                        top = 9.dp,
                        end = 10.dp
                    ),
                text = logoutItem.text,
                textAlign = TextAlign.Center,
                actionLinkType = ActionLinkType.CustomType(
                    colors = ButtonColors.CustomButtonColors(
                        texts = AppColorPalette.color10,
                        icons = AppColorPalette.color10,
                        backgrounds = AppColorPalette.color10,
                        null
                    ),
                    textStyle = OneTextStyle.Button(true),
                    imagePosition = ImagePosition.TOP,
                    image = FlameImage.Resource(ButtonIds.centrar)
                ),
                testTag = "tellaNex_btnLogOut",
                onClick = {
                    onMenuAction(logoutItem.action)
                }
            )
        }
    }
}

/**
 * Returns 70dp for the top-right variant and 16dp otherwise. The 70dp clears the 64dp link with
 * 6dp to spare on each side, and the text stays centred.
 */
private fun horizontalPadding(logoutItem: MenuLogoutItem): Dp =
    (if (logoutItem is TopRightLogoutPositionItem) 70 else 16).dp

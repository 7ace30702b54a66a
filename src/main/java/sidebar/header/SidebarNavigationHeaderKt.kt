/*
 * Draws the sidebar header. It lays out an optional stretched background image, a transparent
 * navigation bar, a 24dp gap, and then a bottom slot with rounded top corners. The slot holds the
 * avatar, an optional camera button, the user name and an action link. Which of these appear
 * depends on which state values and interaction callbacks are non-null. The testTag is used as a
 * prefix, so each child gets a tag such as "sidebarNavigationHeader_userName". The same theme
 * object is passed to the navigation bar and the avatar, and it supplies the colors and text
 * styles.
 */
package sidebar.header

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.isTraversalGroup
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.dp
import avatar.FlameAvatar
import avatar.FlameAvatarSize
import avatar.AvatarDecorationBuilder
import com.calnono.flame.components.theme.config.FlameConfigState
import com.calnono.flame.components.view.button.Options
import com.calnono.flame.components.view.button.KoinContainer
import com.calnono.flame.components.view.button.IconActionButton
import com.calnono.flame.components.view.v2.button.actionlink.FlameActionLink
import com.calnono.flame.components.view.v2.button.actionlink.ActionLinkAccessibilityBuilder
import com.calnono.flame.components.view.v2.button.actionlink.ActionLinkDataBuilder
import com.calnono.flame.components.view.v2.button.actionlink.ActionLinkDecorationBuilder
import com.calnono.flame.components.view.v2.button.actionlink.ActionLinkDecoration
import com.calnono.flame.components.view.v2.navigationbar.FlameNavigationBar
import com.calnono.flame.components.view.v2.navigationbar.NavigationBarDecoration
import com.calnono.flame.components.view.v2.navigationbar.NavigationBarDecorationBuilder
import app.ui.wrapper.FlameImage
import accessibility.tag as testTagId
import com.calnono.one.pl.app.R
import theme.FlameTheme

/**
 * Callers must pass a state and a decoration. The interaction and accessibility values default to
 * freshly built objects, and the focus requester is remembered across recompositions and handed
 * only to the navigation bar.
 */
@Composable
fun SidebarNavigationHeader(state: HeaderState, decoration:  NavigationHeaderDecoration, modifier: Modifier = Modifier, interaction: NavigationHeaderInteraction = HeaderInteractionBuilder().build(), accessibility: HeaderAccessibility = HeaderAccessibilityBuilder().build(), focusRequester:  FocusRequester = remember { FocusRequester() }, testTag: String = "sidebarNavigationHeader", theme: FlameTheme = FlameConfigState.config) {
    // The outer Box carries no modifier of its own, so its size comes from the Column, and the
    // caller's modifier is applied to that Column.
    Box {
        // matchParentSize makes the image follow the Box's size without adding to it. FillBounds
        // stretches the image without keeping its aspect ratio, and the null description marks it
        // as decorative.
        decoration.background?.let { Image(modifier = Modifier.matchParentSize(), painter = it.painter, contentDescription = null, contentScale = ContentScale.FillBounds) }
        Column(modifier = modifier) {
            // The bar style is always forced to Transparent so the background image shows through.
            // Type, info visibility and label visibility come from the decoration.
            FlameNavigationBar(
                labels = state.navigationBar,
                decoration = NavigationBarDecorationBuilder().apply {
                    setType(decoration.navigationBarType)
                    setStyle(NavigationBarDecoration.Transparent)
                    setInfoVisible(decoration.isInfoVisible)
                    setLabelVisible(decoration.isLabelVisible)
                }.build(),
                interaction = interaction.navigationBarInteraction,
                accessibility = accessibility.navigationBarAccessibility,
                focusRequester = focusRequester,
                testTag = testTag,
                config = theme
            )
            Spacer(modifier = Modifier.size(24.dp))
            // The minimum height of 16dp keeps a rounded surface strip visible even when nothing
            // below is rendered.
            Box(
                modifier = Modifier
                    .testTagId("${testTag}_slotBottom")
                    .fillMaxWidth()
                    .heightIn(min = 16.dp)
                    .background(theme.color.surface, RoundedCornerShape(topStart = 8.dp, topEnd = 8.dp))
            ) {
                // Pulled up so the avatar overlaps the top edge of the slot
                Column(
                    modifier = Modifier
                        .semantics { applySemantics(this) }
                        .fillMaxWidth()
                        .offset(y = (-32).dp),
                    horizontalAlignment = Alignment.CenterHorizontally
                ) {
                    // The avatar block, including the camera button, is drawn only when an avatar
                    // exists.
                    if (state.avatar != null) {
                        Box(modifier = Modifier.wrapContentSize()) {
                            // Kotlin cannot smart-cast a property read through an interface, so
                            // the value is asserted non-null here after the check above.
                            FlameAvatar(
                                data = state.avatar!!,
                                modifier = Modifier.padding(top = 8.dp).align(Alignment.BottomCenter),
                                accessibility = accessibility.avatarAccessibility,
                                decoration = AvatarDecorationBuilder().apply {
                                    // The avatar is always Large and enabled.
                                    size = FlameAvatarSize.Large
                                    enabled = true
                                    progressBar = decoration.avatarProgressBar
                                    // This is true exactly when the decoration has no progress
                                    // bar. For example, a null avatarProgressBar gives progressBar
                                    // = null and sideBarNoProgress = true.
                                    sideBarNoProgress = decoration.avatarProgressBar == null
                                }.build(),
                                interaction = interaction.avatarInteraction,
                                testTag = "${testTag}_avatarSidebar",
                                theme = theme
                            )
                            // The camera button appears only when a click handler is set. The 56dp
                            // start padding pushes it to the right of the avatar, which is aligned
                            // BottomCenter in the shared box.
                            interaction.cameraIconInteraction?.let {
                                IconActionButton(
                                    buttonColors = Options.TertiaryButtonColors,
                                    buttonSize = KoinContainer.CustomButtonSize(32.dp, 24.dp),
                                    icon = FlameImage.Resource(R.drawable.ic_camera),
                                    onClick = it,
                                    modifier = Modifier.padding(start = 56.dp),
                                    contentDescription = accessibility.cameraIconContentDescription,
                                    testTag = "${testTag}_btnPhotoTrigger",
                                )
                            }
                        }
                    } else if (state.userName != null || (state.actionLinkText != null && interaction.linkInteraction != null)) {
                        // Reserves space the height of a small avatar when there is no avatar but
                        // a name or a clickable link will be shown. Link text without a link
                        // interaction renders nothing, so in that case no space is added either.
                        Spacer(modifier = Modifier.size(FlameAvatarSize.Small.size))
                    }
                    if (state.userName != null) {
                        // The title style takes the font scaling flag, and its color is replaced
                        // with the theme's primary text color.
                        Text(text = state.userName!!, modifier = Modifier.testTagId("${testTag}_userName"), style = theme.typography.title(accessibility.fontScaling).copy(color = theme.color.textPrimary))
                    }
                    if  (state.actionLinkText != null) {
                        // The link is drawn only when both the text and its interaction are
                        // present; otherwise the text is silently dropped.
                        interaction.linkInteraction?.let {
                            FlameActionLink(
                                data = ActionLinkDataBuilder().apply {
                                     setText(state.actionLinkText!!)
                                }.build(),
                                decoration = ActionLinkDecorationBuilder().apply {
                                    setType(ActionLinkDecoration.DecorationColors.PrimaryDecorationColors)
                                }.build(),
                                interaction = it,
                                accessibility = ActionLinkAccessibilityBuilder().apply {
                                    // The header's font scaling flag is passed on, so the link
                                    // text scales the same way as the user name.
                                    setFontScaling(accessibility.fontScaling)
                                }.build(),
                                testTag = "${testTag}_actionLink"
                            )
                        }
                    }
                }
            }
        }
    }
}

/**
 * Marking the pulled-up column as a traversal group makes accessibility services visit the avatar,
 * camera button, name and link together before moving on.
 */
private fun applySemantics(r: SemanticsPropertyReceiver){
    r.isTraversalGroup = true
}

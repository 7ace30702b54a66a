package contactlist

import android.os.SystemClock
import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.semantics.Role
import avatar.AvatarAccessibilityBuilder
import avatar.AvatarDataBuilder
import avatar.AvatarDecorationBuilder
import avatar.FlameAvatar
import accessibility.tag
import accessibility.tagWithDescription
import com.calnono.flame.components.theme.config.FlameConfigState
import com.calnono.flame.components.utils.ClickThrottleState
import theme.FlameTheme

/**
 * A composable component for rendering a single contact list item.
 *
 * This [FlameContactListItem] composable renders a list item containing a contact avatar,
 * a name label, and a description text. It supports optional click handling, content description for
 * accessibility, and customization of layout and styling through parameters.
 *
 * @param modifier Modifier applied to the list row, handling padding, layout, and optional click interactions.
 * @param listItemData Data to populate the list item, including the name label, description text, and image resource.
 * @param decoration Decoration details for the list item, including avatar size.
 * @param interaction Interaction details for the list item, including click behavior.
 * @param accessibilityInfo Accessibility details for the list item, such as content description and font scaling.
 * @param testTag Tag identifying the list for UI tests.
 * @param theme The current [FlameTheme] that provides spacing and typography.
 */

@Composable
fun FlameContactListItem(
    modifier: Modifier = Modifier,
    listItemData: ListItemData = ListItemDataBuilder().build(),
    decoration: ListItemDecoration = ListItemDecorationBuilder().build(),
    interaction: ListItemInteraction = ListItemInteractionBuilder().build(),
    accessibilityInfo: AccessibilityInfo = AccessibilityBuilder().build(),
    testTag: String = "contactList",
    theme: FlameTheme = FlameConfigState.config,
) {
    // With no onClick the row gets no clickable modifier and no Button role.
    Row(
        modifier = modifier
            .then(
                interaction.onClick?.let { onClick ->
                    val debounceTimeMs = interaction.customDebounceTimeMs
                    // The last-click time lives in ClickThrottleState, not in this item, so a tap
                    // on another contact item within the window is dropped too. The override, when
                    // set, replaces this item's debounceTimeMs.
                    Modifier.clickable(
                        role = Role.Button,
                        onClick = {
                            // Ignore clicks arriving within the debounce window of the previous one
                            val elapsedRealtime = SystemClock.elapsedRealtime()
                            val timeSinceLastClick = elapsedRealtime - ClickThrottleState.lastTime
                            if (timeSinceLastClick > (ClickThrottleState.lastInterval ?: debounceTimeMs)) {
                                // A click counts only if strictly more than the window has passed.
                                // For example, with 500 ms and a previous click at 1000, a click
                                // at 1400 is ignored, and so is one at exactly 1500.
                                onClick(listItemData)
                            }
                            ClickThrottleState.lastTime = SystemClock.elapsedRealtime()
                        }
                    )
                } ?: Modifier,
            )
            .tagWithDescription(
                tag = testTag,
                description = accessibilityInfo.contentDescription,
            ),
        horizontalArrangement = Arrangement.spacedBy(theme.spacing.medium),
        verticalAlignment = Alignment.Top,
    ) {
        // The avatar gets the name as its text as well as the image.
        val avatarData = AvatarDataBuilder()
            .setText(listItemData.name)
            .setImage(listItemData.image)
            .build()

        val avatarDecoration = AvatarDecorationBuilder()
            .setSize(decoration.avatarSize)
            .build()

        // The avatar is kept out of accessibility; the row's content description speaks for the
        // whole item.
        val avatarAccessibilityInfo = AvatarAccessibilityBuilder()
            .setImportantForAccessibility(false)
            .build()

        // Child tags derive from testTag, so the default gives "contactList_avatar",
        // "contactList_alias" and so on.
        FlameAvatar(
            data = avatarData,
            modifier = Modifier.padding(top = theme.spacing.small),
            decoration = avatarDecoration,
            accessibility = avatarAccessibilityInfo,
            testTag = "${testTag}_avatar",
        )

        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            // The alias line appears above the name only when the alias is non-null. An empty
            // alias still takes a Text.
            listItemData.alias?.let {
                Text(
                    text = it,
                    modifier = Modifier.tag(
                        tag = "${testTag}_alias",
                    ),
                    style = theme.decisionTypography.bodyMediumDefault(accessibilityInfo.fontScaling),
                )
            }

            Text(
                text = listItemData.name,
                modifier = Modifier.tag(
                    tag = "${testTag}_label",
                ),
                style = theme.decisionTypography.bodyMediumDefault(accessibilityInfo.fontScaling),
            )

            // FlowRow lets the logo wrap onto the next line when the description fills the width.
            FlowRow(
                horizontalArrangement = Arrangement.spacedBy(theme.spacing.small),
            ) {
                Text(
                    text = listItemData.description,
                    modifier = Modifier
                        .tag(
                            tag = "${testTag}_description",
                        )
                        .align(Alignment.CenterVertically),
                    style = theme.decisionTypography.bodySmall(accessibilityInfo.fontScaling),
                )

                // The logo is decorative and has a null content description, so screen readers
                // skip it.
                listItemData.logo?.let { logo ->
                    Image(
                        painter = logo.painter,
                        contentDescription = null,
                        modifier = Modifier
                            .size(theme.spacing.iconSize)
                            .tag(
                                tag = "${testTag}_logo",
                            )
                            .align(Alignment.CenterVertically),
                        contentScale = ContentScale.Fit,
                    )
                }
            }
        }
    }
}

/*
 * Renders a selected card that summarizes the current package, with a reset link centred below it.
 * The card holds the package type's title, a modified tag shown only when `packageItem.isEdited`
 * is true, an optional caption, and an edit link. `DalteDorCurrentPackageView` owns the outer
 * layout and both callbacks. It hosts `PackageContent` once, inside either a Row or a Column
 * depending on whether font scaling is enabled. `setTitleSemantics` writes the resolved title into
 * the title's content description. Every test tag is built by adding a suffix to the single
 * `testTag` argument, for example "miteVik_package_actionLinkReset".
 */
package daltedor.currentpackage.view

import accessibility.hiddenForSwitchAccess
import accessibility.tag
import accessibility.toAnnotatedString
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.AnnotatedString
import app.ids.StringIds
import app.ids3.IconKeys
import app.ui.wrapper.FlameImage
import com.calnono.flame.components.utils.AccessibilityUtils
import com.calnono.flame.components.view.v2.button.actionlink.ActionLinkAccessibilityBuilder
import com.calnono.flame.components.view.v2.button.actionlink.ActionLinkDataBuilder
import com.calnono.flame.components.view.v2.button.actionlink.ActionLinkDecoration
import com.calnono.flame.components.view.v2.button.actionlink.ActionLinkDecorationBuilder
import com.calnono.flame.components.view.v2.button.actionlink.ActionLinkIconBuilder
import com.calnono.flame.components.view.v2.button.actionlink.ActionLinkInteractionBuilder
import com.calnono.flame.components.view.v2.button.actionlink.FlameActionLink
import com.calnono.flame.components.view.v2.button.actionlink.IconPosition
import com.calnono.flame.components.view.v2.text.tag.FlameTag
import com.calnono.flame.components.view.v2.text.tag.TagType2 as TagType
import com.calnono.one.daltedor.ui.model.DalteDorPackageItem
import com.calnono.one.ui.compose.text.stringloader.StringLoader
import mitevik.FlameMiteVik
import mitevik.MiteVikDataBuilder
import tag.TagAccessibilityBuilder
import tag.TagDataBuilder
import tag.TagDecorationBuilder
import theme.FlameTheme

/**
 * `onEditClick` may be null, but the edit link is still drawn and enabled; only `onResetClick` is
 * required. Changing `testTag` renames the card tag and every derived child tag together.
 */
@Composable
public fun DalteDorCurrentPackageView(
    modifier: Modifier = Modifier,
    theme: FlameTheme,
    packageItem: DalteDorPackageItem,
    title: AnnotatedString? = null,
    onEditClick: (() -> Unit)? = null,
    onResetClick: () -> Unit,
    testTag: String = "miteVik_package"
) {
    Column(
        modifier = modifier.fillMaxWidth(),
    ) {
        // The card is always built as selected. Its modifier carries the test tag and
        // `hiddenForSwitchAccess`, and the same `testTag` is also passed to the card directly.
        FlameMiteVik(
            modifier = Modifier.tag(testTag = testTag).hiddenForSwitchAccess(),
            data = MiteVikDataBuilder().setSelected(true).build(),
            testTag = testTag,
        ) {
            Column(
                verticalArrangement = Arrangement.spacedBy(theme.spacing.medium),
                horizontalAlignment = Alignment.Start,
            ) {
                // Stack the package content vertically when font scaling is enabled, otherwise lay it out in a row
                when {
                    AccessibilityUtils.isFontScalingEnabled() -> {
                        // SpaceBetween here stacks the title above the tag. In the Row branch it
                        // pushes the tag to the far right, with both items aligned to the top.
                        // Both branches pass the same arguments, so content changes belong in
                        // `PackageContent` alone.
                        Column(
                            modifier = Modifier.fillMaxWidth(),
                            verticalArrangement = Arrangement.SpaceBetween,
                            horizontalAlignment = Alignment.Start,
                        ) {
                            PackageContent(theme, testTag, packageItem)
                        }
                    }
                    else -> {
                        Row(
                            modifier = Modifier.fillMaxWidth(),
                            horizontalArrangement = Arrangement.SpaceBetween,
                            verticalAlignment = Alignment.Top,
                        ) {
                            PackageContent(theme, testTag, packageItem)
                        }
                    }
                }
                // When `title` is null, no caption is emitted and the card's spaced column holds
                // only the package content and the edit link.
                title?.let {
                    Text(
                        text = it.toAnnotatedString(),
                        modifier = Modifier
                            .tag(testTag + "_text")
                            .semantics {
                                // `AnnotatedString.toString()` returns the plain text, so screen
                                // readers get the caption without its styling.
                                contentDescription = title.toString()
                            },
                        style =
                            theme.decisionTypography.textStyle()(true),
                    )
                }
                // The edit link sits inside the card, below the caption. Its visible text and
                // content description both come from `cta_edit`.
                FlameActionLink(
                    data =
                        ActionLinkDataBuilder()
                            .setText(StringLoader.getString(StringIds.cta_edit).toAnnotatedString())
                            .setIcon(
                                ActionLinkIconBuilder()
                                    .setIcon(FlameImage.Resource(IconKeys.edit))
                                    .setPosition(IconPosition.LEFT)
                                    .build(),
                            ).build(),
                    decoration =
                        ActionLinkDecorationBuilder()
                            .setType(ActionLinkDecoration.DecorationColors.PrimaryDecorationColors)
                            .setEnabled(true)
                            .build(),
                    testTag = "${testTag}_actionLink",
                    accessibility =
                        ActionLinkAccessibilityBuilder()
                            .setContentDescription(StringLoader.getString(StringIds.cta_edit).toString())
                            .setImportantForAccessibility(true)
                            .build(),
                    interaction =
                        ActionLinkInteractionBuilder()
                            .setOnClick {
                                // The safe call makes a tap a no-op when no edit callback was
                                // given.
                                onEditClick?.invoke()
                            }.build(),
                )
            }
        }
        // The reset link sits in the outer Column, outside the card. That is why
        // `align(CenterHorizontally)` is available here and centres it under the card, with large
        // vertical padding around it.
        FlameActionLink(
            modifier = Modifier.padding(vertical = theme.spacing.large).align(Alignment.CenterHorizontally),
            data =
                ActionLinkDataBuilder()
                    .setText(StringLoader.getString(StringIds.cta_reset).toAnnotatedString())
                    .setIcon(
                        ActionLinkIconBuilder()
                            .setIcon(FlameImage.Resource(IconKeys.reset))
                            .setPosition(IconPosition.LEFT)
                            .build(),
                    )
                    .build(),
            decoration =
                ActionLinkDecorationBuilder()
                    .setType(ActionLinkDecoration.DecorationColors.PrimaryDecorationColors)
                    .setEnabled(true)
                    .build(),
            interaction =
                ActionLinkInteractionBuilder()
                    .setOnClick(onResetClick)
                    .build(),
            accessibility =
                ActionLinkAccessibilityBuilder()
                    .setContentDescription(StringLoader.getString(StringIds.cta_reset).toString())
                    .setImportantForAccessibility(true)
                    .build(),
            testTag = "${testTag}_actionLinkReset",
        )
    }
}

/**
 * Emits the title and the optional tag as sibling composables with no container of their own, so
 * the caller's Row or Column decides how they are arranged. The default `testTag` matches the
 * parent's default, so tags line up when both defaults are used.
 */
@Composable
public fun PackageContent(
    theme: FlameTheme,
    testTag: String = "miteVik_package",
    packageItem: DalteDorPackageItem
) {
    // The resolved title text is read once into this local, which the semantics lambda below
    // captures.
    val titleDescription = StringLoader.getString(packageItem.packageType.title).toString()
    Text(
        text = StringLoader.getString(packageItem.packageType.title),
        modifier =
            Modifier
                .tag(testTag + "_title")
                .tag(StringLoader.getString(packageItem.packageType.title).toString())
                .semantics {
                    // The lambda's `SemanticsPropertyReceiver` is passed on explicitly, so the
                    // helper assigns the description on this node's semantics.
                    setTitleSemantics(titleDescription, this)
                },
        style = theme.decisionTypography.titleStyle()(true),
    )

    // The tag appears only for edited packages; an unedited package shows just the title.
    if (packageItem.isEdited) {
        // Primary tag with font scaling enabled; its content description repeats the
        // `tag_modified` string it displays.
        FlameTag(
            modifier = Modifier.tag(testTag + "_tag"),
            data =
                TagDataBuilder()
                    .setText(StringLoader.getString(StringIds.tag_modified).toAnnotatedString())
                    .build(),
            decoration =
                TagDecorationBuilder()
                    .setType(TagType.Primary)
                    .build(),
            accessibility =
                TagAccessibilityBuilder()
                    .setContentDescription(
                        StringLoader.getString(StringIds.tag_modified).toString(),
                    ).setFontScaling(true)
                    .build(),
        )
    }
}

/**
 * Despite its name, the `contentDescription` parameter is the semantics receiver, and `title` is
 * the string assigned to it.
 */
private fun setTitleSemantics(
    title: String,
    contentDescription: SemanticsPropertyReceiver
) {
    contentDescription.contentDescription = title
}

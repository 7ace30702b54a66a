/*
 * Shows a title above a rounded, bordered box that holds one option row for each list entry, with
 * a thin line drawn between rows. Selecting a row passes that entry to dispatchOption, which hands
 * its navigation target to the optional callback. The title's accessibility text and each row's
 * font scaling come from the accessibility object. A private list of three fixed entries sits
 * beside the composable.
 */
package lordatix.ui

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.focusable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.unit.dp
import com.calnono.flame.components.theme.config.FlameConfigState
import com.calnono.one.domain.common.navigation.NavigationOption
import com.calnono.one.ui.compose.text.stringloader.StringLoader
import com.calnono.one.lordatix.ui.feature.floatingbutton.LordaTixBottomSheetAccessibility as Accessibility
import welvirex.LordaTixBottomSheetOptionItemDataModel
import extensions.accessibilityTag
import accessibility.plainToAnnotatedString
import app.ids3.IconKeys
import app.ui.wrapper.FlameImage
import optionitem.OptionItem
import app.option.item.OptionItemAccessibility
import app.option.item.OptionItemData
import app.option.item.OptionItemDecoration
import app.option.item.OptionItemInteraction
import optionitem.OptionItemType
import strings.StringKeys
import tags.LordaTixTags
import app.theme2.AppColorPalette

/**
 * Three fixed entries, each with an icon, a title and a subtitle written inline rather than loaded
 * through StringLoader.
 */
private val defaultOptions: List<LordaTixBottomSheetOptionItemDataModel> = listOf(
    LordaTixBottomSheetOptionItemDataModel(
        optionItemData = OptionItemData {
            icon = FlameImage.Resource(IconKeys.CHAT)
            title = "Chatea con nosotros".plainToAnnotatedString()
            subtitle = "Disponible de 9h a 13h".plainToAnnotatedString()
        },
    ),
    LordaTixBottomSheetOptionItemDataModel(
        optionItemData = OptionItemData {
            icon = FlameImage.Resource(IconKeys.PHONE)
            title = "Llámanos".plainToAnnotatedString()
            subtitle = "Soporte 24 horas".plainToAnnotatedString()
        },
    ),
    LordaTixBottomSheetOptionItemDataModel(
        optionItemData = OptionItemData {
            icon = FlameImage.Resource(IconKeys.OFFICE)
            title = "Localiza una oficina".plainToAnnotatedString()
            subtitle = "Encuentra la más cercana".plainToAnnotatedString()
        },
    ),
)

/**
 * Rows follow the order of list, and each row's position is used as its id and its test tag. An
 * empty list still shows the title and an empty bordered box. Without onNavigate, selecting a row
 * does nothing.
 */
@Composable
fun LordaTixOptions(
    list: List<LordaTixBottomSheetOptionItemDataModel>,
    accessibility: Accessibility,
    onNavigate: ((NavigationOption) -> Unit)? = null,
) {
    Column(
        modifier = Modifier.background(AppColorPalette.color06),
    ) {
        // The title is tagged with the accessibility description and made focusable, and its
        // bottom padding separates it from the box below.
        Text(
            text = StringLoader.getString(StringKeys.lordaTixTitle),
            style = FlameConfigState.config.typography.titleStyle(true),
            modifier = Modifier
                .accessibilityTag("bottomSheet_lordaTix", accessibility.titleDescription)
                .focusable()
                .padding(bottom = FlameConfigState.config.spacing.medium),
        )

        // The background and the border use the same rounded shape and radius, so the fill and the
        // outline share their corners.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .background(
                    FlameConfigState.config.decision.background,
                    RoundedCornerShape(FlameConfigState.config.border.radius),
                )
                .border(
                    BorderStroke(FlameConfigState.config.border.width, FlameConfigState.config.decision.color),
                    RoundedCornerShape(FlameConfigState.config.border.radius),
                ),
        ) {
            // forEachIndexed supplies the index that serves as the row id, the test tag and the
            // check for the last row.
            list.forEachIndexed { index, item ->
                val decoration = OptionItemDecoration {
                    type = OptionItemType {
                        showIcon = true
                        enabled = false
                        selectable = true
                    }
                }

                // Each row gets its data from the entry, its decoration from the block above, and
                // the font scaling from the accessibility object passed in.
                OptionItem(
                    data = item.optionItemData,
                    id = index,
                    decoration = decoration,
                    accessibility = OptionItemAccessibility {
                        importantForAccessibility = true
                        fontScaling = accessibility.fontScaling
                    },
                    interactionSource = OptionItemInteraction {
                        // Both selection arguments are ignored; the row's own entry from the loop
                        // is dispatched instead.
                        onSelected = { _, _ ->
                            dispatchOption(item, onNavigate)
                        }
                    },
                    testTag = LordaTixTags.BottomSheet.Option(index).id,
                )

                // Divider between selectable options, skipped after the last one
                if (decoration.type.isSelectable && index != list.lastIndex) {
                    // With three rows, lastIndex is 2, so lines are drawn only after rows 0 and 1.
                    // The config read here supplies the line color inside the draw block.
                    val config = FlameConfigState.config
                    // The stroke width comes from the canvas height, so the line's thickness
                    // follows the 1dp strip across the full width.
                    Canvas(Modifier.fillMaxWidth().height(1.dp)) {
                        drawLine(
                            color = config.decision.color,
                            start = Offset.Zero,
                            end = Offset(size.width, 0f),
                            strokeWidth = size.height,
                            pathEffect = null,
                        )
                    }
                }
            }
        }
    }
}

/**
 * Navigates only when both the entry's navigation and the callback are non-null; if either is
 * null, the selection is dropped without error.
 */
private fun dispatchOption(
    item: LordaTixBottomSheetOptionItemDataModel,
    onNavigate: ((NavigationOption) -> Unit)?,
) {
    val navigation = item.navigation
    if (navigation != null && onNavigate != null) {
        onNavigate(navigation)
    }
}

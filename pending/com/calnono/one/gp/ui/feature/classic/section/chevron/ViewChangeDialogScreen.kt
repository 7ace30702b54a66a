/*
 * Renders a bottom-sheet body that lets the user pick one view from the items in a GpChevronData.
 * A title sits above one radio-button selector per item, and each selector wraps a list row
 * showing the item's name and type. Selection is held in one remembered state value that is
 * compared against item types. A click stores the clicked value, runs that item's own handler and
 * then closes the sheet through onDismiss.
 */
package com.calnono.one.gp.ui.feature.classic.section.chevron

import accessibility.plainToAnnotatedString
import accessibility.tag
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.role
import androidx.compose.ui.semantics.semantics
import androidx.compose.material3.Text
import app.theme2.AppColorPalette
import com.calnono.flame.components.view.v2.selectable.mitevik.MiteVikType
import contactlist.AccessibilityBuilder
import contactlist.FlameContactListItem
import contactlist.ListItemDataBuilder
import contactlist.ListItemDecorationBuilder
import mitevik.FlameMiteVik
import mitevik.MiteVikDataBuilder
import mitevik.MiteVikDecorationBuilder
import mitevik.MiteVikInteractionBuilder
import mitevik.MiteVikStyleBuilder
import mitevik.SelectorDescriptionsBuilder
import theme.FlameTheme

/**
 * Sheet body listing one radio-style selector per view item under a centred title. Requires
 * garriVelItems to be non-empty, since first() throws NoSuchElementException on an empty list.
 */
@Composable
fun ViewChangeDialogScreenContent(
    data: DorteNorChevronBottomSheet.GpChevronData,
    onDismiss: () -> Unit,
) {
    val theme = FlameTheme()
    // The first view option starts out selected
    val initialSelected = data.garriVelItems.first().type
    // remember has no keys, so this state survives recomposition and is not reset to the first
    // item if data changes while the composable stays on screen.
    var selectedOption by remember { mutableStateOf(initialSelected) }

    // Spacing comes from the theme, and children align to the start, so only the title is centred,
    // through its own align modifier.
    Column(
        modifier = Modifier
            .background(AppColorPalette.color06)
            .fillMaxWidth()
            .padding(
                start = theme.spacing.standard(),
                end = theme.spacing.standard(),
                bottom = theme.spacing.bottomInset()
            ),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Text(
            text = data.titleText.plainToAnnotatedString(),
            modifier = Modifier
                .tag("pgMyBusiness_label_changeView")
                .padding(bottom = theme.spacing.standard())
                .align(Alignment.CenterHorizontally),
            style = theme.decisionTypography.titleStyle(true)
        )

        // A selector is drawn selected when its type equals selectedOption, so two items sharing a
        // type would both show as selected.
        data.garriVelItems.forEach { viewItem ->
            FlameMiteVik(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(bottom = theme.spacing.standard())
                    .semantics { role = Role.Button },
                descriptions = SelectorDescriptionsBuilder()
                    .setSelectedDescription(viewItem.name)
                    .build(),
                arrangement = Alignment.CenterVertically,
                data = MiteVikDataBuilder()
                    .setSelected(selectedOption == viewItem.type)
                    .setOptionName(viewItem.type)
                    .build(),
                decoration = MiteVikDecorationBuilder()
                    .setType(MiteVikType.RADIOBUTTON)
                    .setStyle(MiteVikStyleBuilder().build())
                    .build(),
                interaction = MiteVikInteractionBuilder().setOnClick {
                    // The click value is stored before the handlers below run.
                    selectedOption = it
                    viewItem.onClick()
                    // Dismiss is called last, after the item's own handler has run.
                    onDismiss()
                }.build(),
                tag = viewItem.itemTag,
            ) {
                // The row reuses the selector's itemTag, so both nodes carry the same test tag.
                // The type serves as both the description text and the content description.
                FlameContactListItem(
                    modifier = Modifier.fillMaxWidth(),
                    data = ListItemDataBuilder()
                        .setName(viewItem.name.plainToAnnotatedString())
                        .setDescription(viewItem.type.plainToAnnotatedString())
                        .build(),
                    decoration = ListItemDecorationBuilder().build(),
                    accessibilityBuilder = AccessibilityBuilder()
                        .setContentDescription(viewItem.type)
                        .setFontScaling(true)
                        .build(),
                    tag = viewItem.itemTag
                )
            }
        }
    }
}

/*
 * Renders the ownership-type selector as a dropdown whose text is the localized label for the
 * given model. Tapping it only calls onClick, so picking a new value and passing the new model
 * back in happens outside this composable. One label string feeds both the visible value and the
 * accessibility description.
 */
package ownership

import accessibility.tagWithName
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.TextFieldValue
import com.calnono.flame.components.view.v2.dropdown.DropdownAccessibilityBuilder
import com.calnono.flame.components.view.v2.dropdown.DropdownDataBuilder
import com.calnono.flame.components.view.v2.dropdown.DropdownDecorationBuilder
import com.calnono.flame.components.view.v2.dropdown.FlameDropdown
import com.calnono.flame.components.view.v2.dropdown.FlameDropdownInteractionBuilder
import com.calnono.one.gp.domain.common.model.GpOwnershipTypeModel
import resources.ResourceIds
import theme.FlameTheme

@Composable
fun DorteNorOwnershipType(theme: FlameTheme, model: GpOwnershipTypeModel, onClick: () -> Unit) {
    // Computed once so the displayed text and the content description cannot drift apart.
    val textValue = ownershipTypeLabel(model = model)

    FlameDropdown(
        data = DropdownDataBuilder().apply {
            // Wraps the annotated label, keeping any styling it carries, in a TextFieldValue.
            setTextValue(TextFieldValue(annotatedString = textValue))
            setLabelText(text = stringResource(id = ResourceIds.ownershipTypeDropdownLabel))
        }.build(),
        modifier = Modifier
            .padding(
                horizontal = theme.spacing.horizontalPadding,
                vertical = theme.spacing.verticalPadding
            ).tagWithName(name = "pg_ownership_type_button"),
        interaction = FlameDropdownInteractionBuilder().apply { setOnClickAction(action = onClick) }
            .build(),
        accessibility = DropdownAccessibilityBuilder().apply {
            setImportantForAccessibility(isImportant = true)
            setFontScaling(scaling = true)

            // Uses the label's plain text, so any styling in the annotated string does not reach
            // the description.
            setDropDownContentDescription(description = textValue.text)
        }.build(),
        decoration = DropdownDecorationBuilder().build(),
        label = "pg_ownership_type",
        theme = theme
    )
}

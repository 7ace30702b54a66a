/*
 * Hosts a Compose checkbox inside an Android View so it can be declared in XML layouts. The init
 * block reads the styled attributes once into Compose snapshot-state fields: accessibility, data
 * and decoration models, the checked and error flags, a test tag and ten optional icon overrides.
 * renderContent builds the FlameCheckBox arguments from those fields, merging isChecked and
 * showError into the data model and filling each icon slot with its override or a bundled vector.
 * Fields assigned later from code replace the XML values, and any composition that reads them
 * picks up the change.
 */
package com.calnono.flame.components.view.v2.selectable.checkbox

import accessibility.getPainterOrNull
import android.content.Context
import android.util.AttributeSet
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.vectorResource
import app.checkbox.CheckBoxAccessibilityBuilder
import app.checkbox.CheckBoxDataBuilder
import app.checkbox.CheckBoxInteractionBuilder
import app.checkbox.copy
import com.calnono.flame.components.bridge.ComposeWrapperView
import app.ids3.IconKeys
import app.ids3.ResourceIds
import theme.FlameTheme
import app.ui.wrapper.FlameImage

class FlameCheckboxView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0,
) : ComposeWrapperView(context, attrs, defStyle) {

    // Icons
    var enabledUnchecked by mutableStateOf<FlameImage?>(null)

    /**
     * A null icon field is not drawn as empty: renderContent substitutes the bundled vector for
     * that state, so null means the default icon.
     */
    var enableChecked by mutableStateOf<FlameImage?>(null)

    var enableIndeterminate by mutableStateOf<FlameImage?>(null)

    var readOnlyUnchecked by mutableStateOf<FlameImage?>(null)

    var readOnlyChecked by mutableStateOf<FlameImage?>(null)

    var readOnlyIndeterminate by mutableStateOf<FlameImage?>(null)

    var errorUnchecked by mutableStateOf<FlameImage?>(null)

    var disableChecked by mutableStateOf<FlameImage?>(null)

    var disableIndeterminate by mutableStateOf<FlameImage?>(null)

    var disableUnchecked by mutableStateOf<FlameImage?>(null)

    // Decoration and Semantics
    var accessibility by mutableStateOf(CheckBoxAccessibilityBuilder().build())

    /**
     * The checked and showError values inside this model do not reach the checkbox, because
     * renderContent overwrites them with isChecked and showError; set those two fields instead.
     */
    var data by mutableStateOf(CheckBoxDataBuilder().build())

    var decoration by mutableStateOf(CheckBoxDecorationBuilder().build())

    var interaction by mutableStateOf(CheckBoxInteractionBuilder().build())

    var isChecked by mutableStateOf(false)

    var showError by mutableStateOf(false)

    // Test id
    var testTag by mutableStateOf<String>("checkbox")

    /**
     * When left null, renderContent uses the defaultTheme passed in by the wrapper.
     */
    var theme by mutableStateOf<FlameTheme?>(null)

    init {
        // Both default-style arguments are 0, so values come only from the XML attributes and
        // their fallbacks below.
        context.obtainStyledAttributes(attrs, ResourceIds.FlameCheckboxView, 0, 0).apply {
            accessibility = CheckBoxAccessibilityBuilder().apply {
                contentDescription = getString(ResourceIds.FlameCheckboxView_contentDescription)
                fontScaling = getBoolean(ResourceIds.FlameCheckboxView_fontScaling, false)
            }.build()
            data = CheckBoxDataBuilder().apply {
                // A missing text or errorMessage becomes an empty string, while a missing
                // helperText stays null, so the model can tell an absent helper text from an empty
                // one.
                this.text = getString(ResourceIds.FlameCheckboxView_text) ?: ""
                this.helperText = getString(ResourceIds.FlameCheckboxView_helperText)
                this.errorMessage = getString(ResourceIds.FlameCheckboxView_errorMessage) ?: ""
                this.indeterminate = getBoolean(ResourceIds.FlameCheckboxView_indeterminate, false)
            }.build()
            decoration = CheckBoxDecorationBuilder().apply {
                // With no size attribute the fallback 0 maps to LARGE, and only 1 gives MEDIUM.
                setSize(getInt(ResourceIds.FlameCheckboxView_size, 0).toCheckBoxSize())
                // With no state attribute the fallback 1 maps to Enabled, so an XML checkbox is
                // usable unless its state is set.
                setState(getInt(ResourceIds.FlameCheckboxView_state, 1).toCheckboxMode())
            }.build()
            isChecked = getBoolean(ResourceIds.FlameCheckboxView_checked, false)
            // An absent testTag keeps the same "checkbox" value as the field's initial value.
            testTag = getString(ResourceIds.FlameCheckboxView_testTag) ?: "checkbox"
            // There is no separate attribute for the enabled unchecked icon; it shares the enabled checked one.
            enabledUnchecked = getPainterOrNull(ResourceIds.FlameCheckboxView_enableChecked)
            enableChecked = getPainterOrNull(ResourceIds.FlameCheckboxView_enableChecked)
            enableIndeterminate = getPainterOrNull(ResourceIds.FlameCheckboxView_enableIndeterminate)
            readOnlyUnchecked = getPainterOrNull(ResourceIds.FlameCheckboxView_readOnlyUnchecked)
            readOnlyChecked = getPainterOrNull(ResourceIds.FlameCheckboxView_readOnlyChecked)
            readOnlyIndeterminate = getPainterOrNull(ResourceIds.FlameCheckboxView_readOnlyIndeterminate)
            errorUnchecked = getPainterOrNull(ResourceIds.FlameCheckboxView_errorUnchecked)
            disableChecked = getPainterOrNull(ResourceIds.FlameCheckboxView_disableChecked)
            disableIndeterminate = getPainterOrNull(ResourceIds.FlameCheckboxView_disableIndeterminate)
            disableUnchecked = getPainterOrNull(ResourceIds.FlameCheckboxView_disableUnchecked)
            // Recycling must come after every read above, because a TypedArray may not be used
            // once recycled.
            this.recycle()
        }
    }
    val view
        get() = this

    /**
     * Any value other than 1 gives LARGE, for example 0, 2 or -1.
     */
    private fun Int.toCheckBoxSize() =
        when (this) {
            1 -> CheckBoxSize.MEDIUM
            else -> CheckBoxSize.LARGE
        }


    /**
     * Values outside 1 and 2, such as -1 or 3, fall to Disabled rather than failing.
     */
    private fun Int.toCheckboxMode(): CheckboxMode =
        when (this) {
            2 -> CheckboxMode.ReadOnly
            1 -> CheckboxMode.Enabled
            else -> CheckboxMode.Disabled
        }

    @Composable
    override fun renderContent(defaultTheme: FlameTheme) {
        // The arguments are rebuilt on each composition from the current field values, so changes
        // to the state fields made after init take effect in the next composition.
        FlameCheckBox(
            data = data.copy {
                // The label is required because the copy receiver has members with the same names;
                // an unqualified showError would read the builder's value rather than the view's
                // field.
                this.checked = this@FlameCheckboxView.isChecked
                this.showError = this@FlameCheckboxView.showError
            },
            decoration = decoration.copy {
                icons {
                    // Each slot gets a lambda, so the override field is read and the fallback
                    // vector resource is resolved only when the lambda runs, not when
                    // decoration.copy is built.
                    this.enabledUnchecked = {
                        this@FlameCheckboxView.enabledUnchecked
                            ?: FlameImage.Vector(ImageVector.vectorResource(IconKeys.checkbox_unchecked_enabled))
                    }
                    this.enableChecked = {
                        this@FlameCheckboxView.enableChecked
                            ?: FlameImage.Vector(ImageVector.vectorResource(IconKeys.checkbox_checked_enabled))
                    }
                    this.enableIndeterminate = {
                        this@FlameCheckboxView.enableIndeterminate
                            ?: FlameImage.Vector(ImageVector.vectorResource(IconKeys.checkbox_indeterminate_enabled))
                    }
                    this.readOnlyUnchecked = {
                        this@FlameCheckboxView.readOnlyUnchecked
                            ?: FlameImage.Vector(ImageVector.vectorResource(IconKeys.checkbox_unchecked_read_only))
                    }
                    this.readOnlyChecked = {
                        this@FlameCheckboxView.readOnlyChecked
                            ?: FlameImage.Vector(ImageVector.vectorResource(IconKeys.checkbox_checked_read_only))
                    }
                    this.readOnlyIndeterminate = {
                        this@FlameCheckboxView.readOnlyIndeterminate
                            ?: FlameImage.Vector(ImageVector.vectorResource(IconKeys.checkbox_indeterminate_read_only))
                    }
                    this.errorUnchecked = {
                        this@FlameCheckboxView.errorUnchecked
                            ?: FlameImage.Vector(ImageVector.vectorResource(IconKeys.checkbox_unchecked_error))
                    }
                    this.disableChecked = {
                        this@FlameCheckboxView.disableChecked
                            ?: FlameImage.Vector(ImageVector.vectorResource(IconKeys.checkbox_checked_disabled))
                    }
                    this.disableIndeterminate = {
                        this@FlameCheckboxView.disableIndeterminate
                            ?: FlameImage.Vector(ImageVector.vectorResource(IconKeys.checkbox_indeterminate_disabled))
                    }
                    this.disableUnchecked = {
                        this@FlameCheckboxView.disableUnchecked
                            ?: FlameImage.Vector(ImageVector.vectorResource(IconKeys.checkbox_unchecked_disabled))
                    }
                }
            },
            interaction = interaction,
            label = testTag,
            modifier = Modifier,
            accessibility = accessibility,
            theme = theme ?: defaultTheme
        )
    }
}

/*
 * Builds a RadioButtonDataSource step by step, copying an existing source or starting from
 * RadioButtonDataDefaults.DEFAULT. Only selection and text can be changed after construction.
 * build() snapshots the current values into a new RadioButtonData each time it is called, so later
 * setter calls do not touch instances already built.
 */
package radiobutton

import com.calnono.flame.components.view.v2.button.actionlink.ActionLinkData

internal class RadioButtonDataBuilder(
    source: RadioButtonDataSource? = null
) {

    /*region Private Properties*/
    private var actionLink: ActionLinkData? =
        source?.actionLink ?: RadioButtonDataDefaults.DEFAULT.actionLink

    private var assistiveText: String? =
        source?.assistiveText ?: RadioButtonDataDefaults.DEFAULT.assistiveText

    /**
     * Because of the elvis operator, a source whose errorMessage is null also falls back to the
     * default. For example, a source with errorMessage = null gives "" here.
     */
    private var errorMessage: String? =
        source?.errorMessage ?: RadioButtonDataDefaults.DEFAULT.errorMessage

    private var helperText: String? =
        source?.helperText ?: RadioButtonDataDefaults.DEFAULT.helperText

    private var selected: Boolean =
        source?.isSelected ?: RadioButtonDataDefaults.DEFAULT.isSelected

    /**
     * A null source text becomes "" as well, but setText(null) later stores null, because the
     * setters skip the defaults.
     */
    private var text: CharSequence? =
        source?.text ?: RadioButtonDataDefaults.DEFAULT.text
    /*endregion*/

    /*region Public Functions*/
    fun build(): RadioButtonDataSource =
        RadioButtonData(
            actionLink = this.actionLink,
            assistiveText = this.assistiveText,
            errorMessage = this.errorMessage,
            helperText = this.helperText,
            isSelected = this.selected,
            text = this.text
        )

    /**
     * Stores the new value without checks; it appears in the next build().
     */
    fun setSelected(selected: Boolean) {
        this.selected = selected
    }

    fun setText(text: CharSequence?) {
        this.text = text
    }
    /*endregion*/
}

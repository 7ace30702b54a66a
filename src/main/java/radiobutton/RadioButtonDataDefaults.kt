/*
 * Singleton with the content values used when a builder has no source, or the source's value is
 * null. Construction is private, so DEFAULT is the only instance.
 */
package radiobutton

import com.calnono.flame.components.view.v2.button.actionlink.ActionLinkData

internal class RadioButtonDataDefaults private constructor() : RadioButtonDataSource {

    /*region Public Values*/
    companion object {
        val DEFAULT = RadioButtonDataDefaults()
    }
    /*endregion*/

    // Public Properties
    override val helperText: String? = null
    override val assistiveText: String? = null
    override val actionLink: ActionLinkData? = null
    override val isSelected: Boolean = false
    /**
     * Error message and text default to an empty string rather than null, unlike the other texts.
     */
    override val errorMessage: String? = ""
    override val text: CharSequence? = ""

}

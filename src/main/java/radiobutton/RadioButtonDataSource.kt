/*
 * Read-only contract for radio button content, shared by RadioButtonData, RadioButtonDataDefaults
 * and RadioButtonDataBuilder.
 */
package radiobutton

import com.calnono.flame.components.view.v2.button.actionlink.ActionLinkData

internal interface RadioButtonDataSource {
    val actionLink: ActionLinkData?
    val assistiveText: String?
    val errorMessage: String?
    val helperText: String?
    val isSelected: Boolean
    val text: CharSequence?
}

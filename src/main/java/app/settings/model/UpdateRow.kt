/*
 * Update item with defaulted strings; updateButton exposes the private updateBtn, which still
 * counts in data-class equality.
 */
package app.settings.model

data class UpdateRow(
    override val icon: String = "appSan",
    override val title: String = "personalAreaAppName",
    private val updateBtn: String = "personalAreaBtnUpdate"
): UpdateItem {
    override val updateButton: String
        get() = updateBtn
}

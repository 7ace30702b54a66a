/*
 * Single-method source of ErrorDialogDataModel; implementations choose where the values come from.
 */
package error.dialog

interface ErrorDialogDataProvider {
    fun getDialogData(): ErrorDialogDataModel
}

package app.transfer.option

import app.transfer.option.TransferOption.TransferOptionKey

/**
 * Button transfer option.
 */
data object InternationalTransferButton : TransferOptionKey("btn_transferOption_button_transfer") {
    /**
     * Returns "Button".
     */
    override fun toString(): String = "Button"
}

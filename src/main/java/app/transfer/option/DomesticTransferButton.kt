package app.transfer.option

import app.transfer.option.TransferOption.TransferOptionKey

/**
 * Button transfer option.
 */
data object DomesticTransferButton : TransferOptionKey("btn_pl_transferOption_button_domesticTransfer") {
    /**
     * Returns "Button".
     */
    override fun toString(): String = "Button"
}

package app.transfer.option

import app.transfer.option.TransferOption.TransferOptionKey

/**
 * Title transfer option.
 */
data object DomesticTransferTitle : TransferOptionKey("pl_transferOption_button_domesticTransfer") {
    /**
     * Returns "Title".
     */
    override fun toString(): String = "Title"
}

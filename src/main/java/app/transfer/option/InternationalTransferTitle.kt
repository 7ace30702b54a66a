package app.transfer.option

import app.transfer.option.TransferOption.TransferOptionKey

/**
 * Title transfer option.
 */
data object InternationalTransferTitle : TransferOptionKey("transferOption_button_transfer") {

    /**
     * Returns "Title".
     */
    override fun toString(): String = "Title"
}

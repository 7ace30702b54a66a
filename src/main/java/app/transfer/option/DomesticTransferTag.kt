package app.transfer.option

import app.transfer.option.TransferOption.TransferOptionKey

/**
 * Tag transfer option.
 */
internal data object DomesticTransferTag : TransferOptionKey("domesticTransfer") {
    /**
     * Returns "Tag".
     */
    override fun toString(): String = "Tag"
}

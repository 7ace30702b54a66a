package app.transfer.option

import app.transfer.option.TransferOption.TransferOptionKey

/**
 * Tag transfer option.
 */
internal data object InternationalTransferTag : TransferOptionKey("internationalTransfer") {
    /**
     * Returns "Tag".
     */
    override fun toString(): String = "Tag"
}

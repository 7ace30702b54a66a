package app.transfer.option

import app.transfer.option.TransferOption.TransferOptionKey

/**
 * Icon transfer option.
 */
data object DomesticTransferIcon : TransferOptionKey("oneIcnDomesticTransfer") {
    /**
     * Returns "Icon".
     */
    override fun toString(): String = "Icon"
}

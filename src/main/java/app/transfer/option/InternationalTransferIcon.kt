package app.transfer.option

import app.transfer.option.TransferOption.TransferOptionKey

/**
 * Icon transfer option.
 */
internal data object InternationalTransferIcon : TransferOptionKey("oneIcnInternationalTransfer") {
    /**
     * Returns "Icon".
     */
    override fun toString(): String = "Icon"
}

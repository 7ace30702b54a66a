package app.transfer.option

import app.transfer.option.TransferOption.TransferOptionKey

/**
 * SubTitle transfer option.
 */
internal data object DomesticTransferSubTitle : TransferOptionKey("pl_transferOption_text_domesticTransfer") {
    /**
     * Returns "SubTitle".
     */
    override fun toString(): String = "SubTitle"
}

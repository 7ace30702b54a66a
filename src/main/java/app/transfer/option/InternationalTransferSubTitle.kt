package app.transfer.option

import app.transfer.option.TransferOption.TransferOptionKey

/**
 * SubTitle transfer option.
 */
data object InternationalTransferSubTitle
    : TransferOptionKey("transferOption_text_transfer") {
    /**
     * Returns "SubTitle".
     */
    override fun toString(): String = "SubTitle"
}

/*
 * Supplies the owner's currency code bytes as an integer, read from their hex text.
 */
package pl.tallatia.module.ucp.api.facade.models.contactless

import com.google.android.gms.common.util.Hex

internal class HexIntegerSupplier(
    internal val owner: ContactlessTransaction,
) : () -> Int {

    /**
     * For example, bytes 0x09 0x78 become "0978" and parse as 978; a hex digit from A to F makes
     * toInt throw NumberFormatException.
     */
    override fun invoke(): Int =
        Hex.bytesToStringUppercase(ContactlessTransaction.currencyCodeBytesOf(owner)).toInt()
}

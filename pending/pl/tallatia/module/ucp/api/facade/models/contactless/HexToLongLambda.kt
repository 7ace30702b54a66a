/*
 * Turns the owner's amount bytes into a Long through their uppercase hex text.
 */
package pl.tallatia.module.ucp.api.facade.models.contactless

import com.google.android.gms.common.util.Hex

internal class HexToLongLambda(
    private val owner: ContactlessTransaction
) : () -> Long {
    override fun invoke(): Long {
        // The hex digits are parsed as decimal: bytes 0x12 0x50 give "1250" and then 1250, and any
        // A–F digit throws NumberFormatException.
        return Hex.bytesToStringUppercase(owner.amountBytesOf()).toLong()
    }
}

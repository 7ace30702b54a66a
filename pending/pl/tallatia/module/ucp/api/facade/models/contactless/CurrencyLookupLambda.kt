/*
 * Looks up the owner's tag map entry keyed by its sequence number; a missing key gives null.
 */
package pl.tallatia.module.ucp.api.facade.models.contactless

internal class CurrencyLookupLambda(
    private val owner: ContactlessTransaction
) : () -> String? {
    override fun invoke(): String? {
        return owner.tagMapOf()[owner.getSequenceNumber()] as String?
    }
}

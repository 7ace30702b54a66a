/*
 * Supplies the owner's merchant and location text, asking ContactlessTransaction again on every
 * invoke.
 */
package pl.tallatia.module.ucp.api.facade.models.contactless

internal class ValueSupplier(
    internal val owner: ContactlessTransaction,
) : () -> String {

    override fun invoke(): String = ContactlessTransaction.merchantAndLocationOf(owner)
}

/*
 * Each call passes the builder and the stored card list to ContainerBuilder.loadDefinitions.
 */
package app.text11

internal class CardsSyncTask(
    private val builder: ContainerBuilder,
    private val cardList: List<WalletDataB>
) : () -> Unit {

    override fun invoke() {
        ContainerBuilder.loadDefinitions(builder, cardList)
    }
}

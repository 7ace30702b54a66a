/*
 * Calls flush on the builder's instance registry each time it is invoked.
 */
package app.text11

internal class CardsFlushTask(
    private val builder: ContainerBuilder
) : () -> Unit {
    override fun invoke() {
        builder.instanceRegistry().flush()
    }
}

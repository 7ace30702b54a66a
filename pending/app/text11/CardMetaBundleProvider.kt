/*
 * Looks up a CardMetaBundle in the container's root scope whenever it is invoked.
 */
package app.text11

class CardMetaBundleProvider(
    private val container: KoinProvider
) : Function0<CardMetaBundle> {
    override fun invoke(): CardMetaBundle {
        return container
            .getRootScope()
            .get()
    }
}

/*
 * When invoked, opens the owning LazyCache's source and returns whatever open yields.
 */
package app.text11

private class ServiceOpenLazy(private val owner: LazyCache) : Function0<Any?> {
    override fun invoke(): Any? = LazyCache.getSource(owner).open()
}

/*
 * Dagger factory object that caches nothing: every get() or createUserIdHolder() call returns a
 * new BlikUserIdHolder with a null userId.
 */
package app.blik4

object BlikUserIdHolderProvider : dagger.internal.Factory<BlikUserIdHolder> {
    override fun get(): BlikUserIdHolder {
        return createUserIdHolder()
    }

    @annotations.MethodMarker
    @JvmStatic
    fun getInstance(): BlikUserIdHolderProvider {
        // Kotlin object, so this is always the same instance.
        return this
    }

    @annotations.MethodMarker
    @JvmStatic
    fun createUserIdHolder(): BlikUserIdHolder {
        return BlikUserIdHolder()
    }
}

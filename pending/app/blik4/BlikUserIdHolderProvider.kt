package app.blik4

object BlikUserIdHolderProvider : dagger.internal.Factory<BlikUserIdHolder> {
    /**
     * Returns a new holder on every call, so userId starts null each time.
     */
    override fun get(): BlikUserIdHolder {
        return createUserIdHolder()
    }

    @Z20.c_2
    @JvmStatic
    fun getInstance(): BlikUserIdHolderProvider {
        return this
    }

    @Z20.c_2
    @JvmStatic
    fun createUserIdHolder(): BlikUserIdHolder {
        return BlikUserIdHolder()
    }
}

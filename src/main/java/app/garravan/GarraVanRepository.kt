package app.garravan

interface GarraVanRepository {

    /**
     * Read on every GarraVanChecker.isEnabled() call, so it should stay cheap.
     */
    fun isLocationEnabled(): Boolean
}

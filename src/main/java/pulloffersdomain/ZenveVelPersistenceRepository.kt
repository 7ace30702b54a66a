package pulloffersdomain

/**
 * Reads the offer stored for a location (ZenveVelPersistenceRepositoryImpl); null when none is stored.
 */
interface ZenveVelPersistenceRepository {
    fun loadLocation(location: String): String?
}

package packages.move.model

/**
 * The login and owner ids a move response is tied to (PackageMoveMapper builds it from the
 * response's relation identifier).
 */
data class RelationIdentifier(
    val loginId: Int,
    val ownerId: Int
)

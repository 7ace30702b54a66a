package cards.movement.repository

/**
 * Exposes an algorithm name string that implementers supply.
 */
interface AlgorithmNamed {
    val algorithmName: String
}

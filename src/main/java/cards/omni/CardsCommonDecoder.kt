/*
 * Contract for decrypting one response field by algorithm, labelled with a tag, always returning a
 * non-null String.
 */
package cards.omni

import cards.movement.repository.AlgorithmNamed

interface CardsCommonDecoder {
    @Suppress("TooGenericExceptionThrown")
    fun decryptField(
        data: String?,
        algorithm: AlgorithmNamed?,
        tag: String
    ): String
}

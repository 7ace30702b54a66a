/*
 * Declares one algorithm constant that exposes its name string through AlgorithmNamed.
 */
package com.calnono.one.pl.data.feature.cards

import cards.movement.repository.AlgorithmNamed

enum class PolandCardAlgorithm(override val algorithmName: String) : AlgorithmNamed {
    DECRYPT_CVV_PAN_BY_PRIVATE_KEY("decrypt_cvv_by_private_key")
}

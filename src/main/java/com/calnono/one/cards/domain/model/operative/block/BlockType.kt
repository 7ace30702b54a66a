/*
 * Block types for a card, each paired with a string value.
 */
package com.calnono.one.cards.domain.model.operative.block

enum class BlockType(val value: String) {
    LOST("lost"),
    STOLEN("stolen"),
    WEAR("card deterioration"),

}

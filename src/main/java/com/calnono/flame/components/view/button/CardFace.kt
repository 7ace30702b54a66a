/*
 * Two card faces whose angles differ by 180; next flips Front to Back and Back to Front.
 */
package com.calnono.flame.components.view.button

public enum class CardFace(public val angle: Float) {
    Front(0f) {
        override val next: CardFace
            get() = Back
    },
    Back(180f) {
        override val next: CardFace
            get() = Front
    },
    ;

    public abstract val next: CardFace
}

/*
 * Immutable pair of optional callbacks built by AlertInteractionBuilder, compared and hashed by
 * those two lambdas.
 */
package com.calnono.flame.components.view.v2.alert

import java.util.Objects

/**
 * Implementation of [AlertInteraction]. Refer to that interface for documentation.
 */
internal class AlertInteractionImpl(
    override val closeAction: (() -> Unit)?,
    override val linkAction: (() -> Unit)?,
) : AlertInteraction {

    /**
     * Ordinary Kotlin lambdas compare by identity. Two instances built from separately created
     * lambdas with the same body are therefore unequal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false
        other as AlertInteractionImpl
        return closeAction == other.closeAction &&
            linkAction == other.linkAction
    }

    override fun hashCode(): Int = Objects.hash(
        closeAction,
        linkAction,
    )

    override fun toString(): String =
        "AlertInteraction(" +
            "closeAction=$closeAction, " +
            "linkAction=$linkAction" +
            ")"
}

package com.calnono.flame.components.view.v2.shortcut

import java.util.Objects

/**
 * Shortcut interaction with a custom debounce time.
 *
 * @property customDebounceTimeMs The custom debounce time in milliseconds.
 * @property onClick The action to be performed on click.
 */
internal class DebouncedInteraction(
    val customDebounceTimeMs: Long,
    override val onClick: (() -> Unit)?,
) : ShortcutInteraction {

    override val debounceTimeMs: Long
        get() = customDebounceTimeMs

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (DebouncedInteraction::class.java != other?.javaClass) return false

        other as DebouncedInteraction

        if (customDebounceTimeMs != other.customDebounceTimeMs) return false
        // Lambdas compare by identity, so two instances with equal delays but separately created
        // actions are not equal.
        if (onClick != other.onClick) return false

        return true
    }

    /**
     * Hashes the same two fields that equals compares, keeping equal instances' hashes equal.
     */
    override fun hashCode(): Int = Objects.hash(customDebounceTimeMs, onClick)

    override fun toString(): String =
        "FlameInfoTagInteraction(" +
            "customDebounceTimeMs=$customDebounceTimeMs, " +
            "onClick=$onClick" +
            ")"

}

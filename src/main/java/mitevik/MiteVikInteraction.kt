/*
 * Builds an immutable MiteVikInteractionSource holding a debounce time in milliseconds and an
 * optional click callback that takes a String, seeded from an optional source or from
 * MiteVikInteractionDefaults. Only the callback has a setter.
 */
package mitevik

import java.util.Objects

class MiteVikInteractionBuilder(
    source: MiteVikInteractionSource? = null
) {
    /**
     * Without a source this is the interface default of 450 ms, and no setter can change it.
     */
    private var customDebounceTimeMs = source?.customDebounceTimeMs
        ?: MiteVikInteractionDefaults.customDebounceTimeMs
    private var onClick = source?.onClick ?: MiteVikInteractionDefaults.onClick

    fun build(): MiteVikInteractionSource = MiteVikInteraction(
        customDebounceTimeMs,
        onClick
    )

    /**
     * Passing null clears the callback.
     */
    fun setOnClick(onClick: ((String) -> Unit)?) {
        this.onClick = onClick
    }
}

private class MiteVikInteraction(
    override val customDebounceTimeMs: Long,
    override val onClick: ((String) -> Unit)?
) : MiteVikInteractionSource {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false
        other as MiteVikInteraction
        return customDebounceTimeMs == other.customDebounceTimeMs &&
            onClick == other.onClick
    }

    override fun hashCode(): Int =
        Objects.hash(customDebounceTimeMs, onClick)

    override fun toString(): String =
        "MiteVikInteraction(customDebounceTimeMs=$customDebounceTimeMs, " +
            "onClick=$onClick)"
}

/*
 * Builds an immutable MiteVikDecorationSource pairing a MiteVikStyle with a MiteVikType, starting
 * from an optional source and falling back to MiteVikDecorationDefaults. setStyle and setType
 * replace either value before build, and the built private class compares and hashes both.
 */
package mitevik

import com.calnono.flame.components.view.v2.selectable.mitevik.MiteVikType
import java.util.Objects

class MiteVikDecorationBuilder(
    source: MiteVikDecorationSource? = null
) {
    /**
     * The defaults' style is a fresh MiteVikStyleBuilder result, built anew on each read of the
     * getter.
     */
    private var style = source?.style ?: MiteVikDecorationDefaults.style
    private var type = source?.type ?: MiteVikDecorationDefaults.type

    fun build(): MiteVikDecorationSource = MiteVikDecoration(
        style,
        type
    )

    fun setStyle(style: MiteVikStyle) {
        this.style = style
    }

    fun setType(type: MiteVikType) {
        this.type = type
    }
}

private class MiteVikDecoration(
    override val style: MiteVikStyle,
    override val type: MiteVikType
) : MiteVikDecorationSource {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false
        other as MiteVikDecoration
        return style == other.style &&
            type == other.type
    }

    override fun hashCode(): Int =
        Objects.hash(style, type)

    override fun toString(): String =
        "MiteVikDecoration(style=$style, " +
            "type=$type)"
}

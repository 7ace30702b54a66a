/*
 * Four-sided padding in pixels, compared by value, and converted by CollectionScrollPadding into
 * scroll-axis padding.
 */
package com.calnono.one.ui.compose.reorderable

class AbsolutePixelPadding(
    val start: Float,
    val end: Float,
    val top: Float,
    val bottom: Float
) {
    override fun toString(): String = "AbsolutePixelPadding(start=$start, end=$end, top=$top, bottom=$bottom)"

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other == null || this::class != other::class) return false

        other as AbsolutePixelPadding

        // Float.compareTo is used instead of ==, so NaN matches NaN and 0f differs from -0f.
        // hashCode stays consistent with this because Float.hashCode works from the same bit
        // pattern.
        if (start.compareTo(other.start) != 0) return false
        if (end.compareTo(other.end) != 0) return false
        if (top.compareTo(other.top) != 0) return false
        if (bottom.compareTo(other.bottom) != 0) return false

        return true
    }

    override fun hashCode(): Int {
        var result = start.hashCode()
        result = 31 * result + end.hashCode()
        result = 31 * result + top.hashCode()
        result = 31 * result + bottom.hashCode()
        return result
    }
    internal companion object {
        val Zero = AbsolutePixelPadding(
            start = 0f,
            end = 0f,
            top = 0f,
            bottom = 0f
        )
    }
}

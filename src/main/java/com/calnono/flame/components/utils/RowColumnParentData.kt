package com.calnono.flame.components.utils

/**
 * Per-child layout data. The fields are mutable so each modifier node can set its own field on one
 * shared instance.
 */
internal class RowColumnParentData(
	var weight: Float = 0f,
	var fill: Boolean = true,
	var crossAxisAlignment: CrossAxisAlignment? = null
) {

	override fun equals(other: Any?): Boolean {
		// If the references match it's likely the same object
		if (this === other) {
			return true
		}

		// If other is a different class, its content cannot match mine
		if (other !is RowColumnParentData) {
			return false
		}
		// compareTo treats NaN as equal to NaN and 0.0 as different from -0.0, consistent with
		// Float.hashCode below.
		if (weight.compareTo(other.weight) != 0) {
			return false
		}
		if (fill != other.fill) {
			return false
		}
		if (crossAxisAlignment != other.crossAxisAlignment) {
			return false
		}

		return true
	}

	override fun hashCode(): Int {
		var result = weight.hashCode()
		result = 31 * result + fill.hashCode()
		result = 31 * result + (crossAxisAlignment?.hashCode() ?: 0)
		return result
	}

	override fun toString(): String =
		"RowColumnParentData(weight=$weight, fill=$fill, " +
			"crossAxisAlignment=$crossAxisAlignment)"
}

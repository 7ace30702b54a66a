/*
 * Pairs the styled text shown on screen with a plain string for screen readers. Two instances are
 * equal only when both strings match, and the hash mixes the same two fields so equal instances
 * hash alike.
 */
package com.calnono.flame.components.utils

import androidx.compose.ui.text.AnnotatedString

class AccessibleString(val displayString: AnnotatedString, val accessibleString: String) {

	override fun equals(other: Any?): Boolean {
		if (this === other) return true
		if (other !is AccessibleString) return false

		if (displayString != other.displayString) return false
		if (accessibleString != other.accessibleString) return false

		return true
	}

	override fun hashCode(): Int {
		var result = displayString.hashCode()
		result = 31 * result + accessibleString.hashCode()
		return result
	}

	override fun toString(): String {
		return "AccessibleString(displayString=$displayString, accessibleString=$accessibleString)"
	}

}

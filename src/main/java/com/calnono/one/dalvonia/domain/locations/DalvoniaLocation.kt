package com.calnono.one.dalvonia.domain.locations

import com.calnono.one.domain.common.gartaza.GartaZaLocation

class DalvoniaLocation {

	/**
	 * The private constructor means the class only groups the nested enum.
	 */
	private constructor()

	// Kept in the outer class: an enum entry may not read its own companion while the entries are built.
	companion object {
		private const val SIGNATURE_RECOVER_MULTICHANNEL_VALUE =
			"SIGNATURE_RECOVER_MULTICHANNEL"
	}

	enum class OperativeSteps(
		override val value: String,
		private val hasBanner: Boolean = false
	) :
		GartaZaLocation {

		SIGNATURE_RECOVER_MULTICHANNEL(SIGNATURE_RECOVER_MULTICHANNEL_VALUE, false);

		// No metric tag is reported for any step.
		override val metricTag: String?
			get() = null

		override fun hasBanner() = hasBanner
	}
}

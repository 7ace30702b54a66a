/*
 * Serializable set of flags for a flow's configuration; the two factories each override one flag
 * and keep every other default.
 */
package com.calnono.one.data.feature.operative.dto

import java.io.Serializable

data class OperativeConfigDTO(
	var showSelectionStep: Boolean = false,
	var reloadPG: Boolean = true,
	var fromFirstLogin: Boolean = false,
	val showSignatureStep: Boolean = true
) : Serializable {
	companion object {
		@JvmStatic
		fun create(showSelectionStep: Boolean): OperativeConfigDTO =
			OperativeConfigDTO(showSelectionStep = showSelectionStep)

		/**
		 * Only reloadPG changes, to false.
		 */
		@JvmStatic
		fun createNoReloadPG(): OperativeConfigDTO =
			OperativeConfigDTO(reloadPG = false)
	}
}

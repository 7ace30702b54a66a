/*
 * Names internal navigation destinations; each reports its own constant name, such as "CONSENTS",
 * as navigationName.
 */
package com.calnono.one.pl.tellanex.common.navigation

import com.calnono.one.domain.common.navigation.InternalNavigation

enum class PolandTellaNexNavigation : InternalNavigation {
	PERSONALIZATION,
	REPORT_FRAUD,
	THEFT_OF_CARD,
	CONSENTS;

	override val navigationName: String = name
}

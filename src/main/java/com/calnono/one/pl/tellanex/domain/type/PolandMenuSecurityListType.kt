/*
 * Defines three menu security list kinds, each usable wherever a MenuModelListType is expected.
 */
package com.calnono.one.pl.tellanex.domain.type

import com.calnono.one.domain.model.MenuModelListType

enum class PolandMenuSecurityListType : MenuModelListType {
	SECURITY_AND_ACCESS,
	NOTIFICATION_AND_COMMUNICATION,
	APPLICATION_SETTING,
}

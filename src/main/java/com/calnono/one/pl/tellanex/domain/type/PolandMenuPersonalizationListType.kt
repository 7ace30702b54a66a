/*
 * Defines a single menu personalization list kind under the MenuModelListType contract.
 */
package com.calnono.one.pl.tellanex.domain.type

import com.calnono.one.domain.model.MenuModelListType

enum class PolandMenuPersonalizationListType : MenuModelListType {
	BEFORE_LOGIN,
}

/*
 * Declares three menu list item kinds, each usable wherever a MenuModelListType is expected.
 */
package com.calnono.one.pl.tellanex.domain.type

import com.calnono.one.domain.model.MenuModelListType

enum class PolandMenuModelListType : MenuModelListType {
	LIST_ITEM_AREA,
	SECTION_TITLE_ITEM,
	SECTION_RTO,
}

/*
 * Names the six kinds of list content for the details view, visible only inside this module.
 */
package com.calnono.one.pl.globalhistory.ui.details.view

internal enum class ListContentType {
    BASIC_INFO_AND_SHORTCUTS, SIMPLE, STATUS, CATEGORY, ACCOUNT, CARD
}

/*
 * Common sealed parent for the menu's list item data types.
 */
package com.calnono.one.publicmenu.ui.compose

sealed interface PublicMenuItem

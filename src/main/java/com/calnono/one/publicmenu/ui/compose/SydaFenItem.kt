/*
 * Because it is sealed, every implementation must be in this module and package.
 */
package com.calnono.one.publicmenu.ui.compose

sealed interface SydaFenItem

/*
 * A sealed marker for a section's country variant, so every implementation must sit in this module
 * and package.
 */
package com.calnono.one.domain.model

sealed interface ItemSectionCountryMenuModel

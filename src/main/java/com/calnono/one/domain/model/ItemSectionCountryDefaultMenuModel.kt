/*
 * A stateless default ItemSectionCountryMenuModel, which ItemSectionMenuModel uses when none is
 * given.
 */
package com.calnono.one.domain.model

object ItemSectionCountryDefaultMenuModel : ItemSectionCountryMenuModel

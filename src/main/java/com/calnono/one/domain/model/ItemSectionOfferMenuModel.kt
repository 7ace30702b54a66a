/*
 * A memberless singleton that implements no menu interface, so it cannot act as a country variant.
 */
package com.calnono.one.domain.model

object ItemSectionOfferMenuModel

/*
 * Marker type for a card's expiry date; it declares no members.
 */
package com.calnono.flame.components.view.v2.product

interface ExpiryDate

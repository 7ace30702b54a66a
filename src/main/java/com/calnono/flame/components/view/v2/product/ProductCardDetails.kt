/*
 * Declares an empty interface for a product card's details; it has no members.
 */
package com.calnono.flame.components.view.v2.product

interface ProductCardDetails

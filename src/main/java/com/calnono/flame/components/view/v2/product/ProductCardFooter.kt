/*
 * Declares an empty interface for a product card footer; it has no members.
 */
package com.calnono.flame.components.view.v2.product

interface ProductCardFooter

/*
 * Declares an empty sealed interface; its implementations must share this module and package.
 */
package com.calnono.flame.components.view.v2.product

sealed interface ProductCardHeader

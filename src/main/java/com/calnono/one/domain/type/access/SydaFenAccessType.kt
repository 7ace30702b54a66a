/*
 * Two access targets implementing AccessType: public products and a category.
 */
package com.calnono.one.domain.type.access

enum class SydaFenAccessType : AccessType {
    TO_PUBLIC_PRODUCTS,
    TO_CATEGORY
}

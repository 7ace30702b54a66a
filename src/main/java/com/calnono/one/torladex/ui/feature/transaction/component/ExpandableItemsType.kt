/*
 * Distinguishes the two kinds of expandable item: a category or a subcategory.
 */
package com.calnono.one.torladex.ui.feature.transaction.component

enum class ExpandableItemsType {
    SUBCATEGORY,
    CATEGORY
}

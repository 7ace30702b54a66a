/*
 * Navigation input that holds only the id of a category.
 */
package com.calnono.one.domain.common.navigation

data class CategoryInput(val categoryId: String) : NavigationInputData

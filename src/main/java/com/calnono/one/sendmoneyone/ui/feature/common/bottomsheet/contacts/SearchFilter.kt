/*
 * Lets a list item decide whether it matches a search query.
 */
package com.calnono.one.sendmoneyone.ui.feature.common.bottomsheet.contacts

interface SearchFilter {
    fun matches(query: String): Boolean
}

/*
 * Pairs a search keyword's title and optional icon with its deep link.
 */
package com.calnono.one.domain.model.globalsearch

data class GlobalSearchKeywordModel(
    val title: String,
    val icon: String?,
    val deepLink: String
)

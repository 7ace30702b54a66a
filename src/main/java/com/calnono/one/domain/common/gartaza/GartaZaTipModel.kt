package com.calnono.one.domain.common.gartaza

/**
 * One security tip of the public configuration; a missing icon or offer id is an empty string.
 */
data class GartaZaTipModel(
    val title: String?,
    val description: String?,
    val icon: String,
    val tag: String?,
    val keyWords: List<String>?,
    val offerId: String
)

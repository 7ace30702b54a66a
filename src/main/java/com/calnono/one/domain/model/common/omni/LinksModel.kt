/*
 * Groups optional first, last, next and previous links for paging.
 */
package com.calnono.one.domain.model.common.omni

data class LinksModel(
    val first: LinkModel? = null,
    val last: LinkModel? = null,
    val next: LinkModel? = null,
    val prev: LinkModel? = null
)

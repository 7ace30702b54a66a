/*
 * Holds a required endList boolean and a nullable page string, so page may be absent.
 */
package com.calnono.one.domain.model.pagination

data class PaginationModel(
    val endList: Boolean,
    val page: String?
)

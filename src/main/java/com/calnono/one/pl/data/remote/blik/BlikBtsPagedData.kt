package com.calnono.one.pl.data.remote.blik

/**
 * One page of a BLIK BTS list as the service sends it; fields as its readers use them.
 */
data class BlikBtsPagedData<T>(
    val data: List<T>,
    val pageNumber: Int,
    val isLastPage: Boolean,
    val totalElements: Int
)

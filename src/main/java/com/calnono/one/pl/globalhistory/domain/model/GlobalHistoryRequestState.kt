/*
 * Request state choices: ALL, plus the POSTED, PROCESSING and REJECTED states.
 */
package com.calnono.one.pl.globalhistory.domain.model

enum class GlobalHistoryRequestState {
    ALL,
    POSTED,
    PROCESSING,
    REJECTED
}

/*
 * Names two time windows, each carrying a code that may differ from its constant name.
 */
package com.calnono.one.garvovan.domain.model

enum class NordaRelType(val code: String) {
    LAST_30_DAYS("LAST_DAYS"),
    CURRENT_MONTH("CURRENT_MONTH")
}

/*
 * Date and time patterns, each given to the shared DatePattern contract as its pattern string.
 */
package com.calnono.one.pl.domain.datetime

import com.calnono.one.domain.common.manager.datetime.DatePattern

enum class PolandTimeFormat(override val pattern: String) : DatePattern {
    ddMMyyyy_HHmm("dd.MM.yyyy HH:mm"),
    DDMMYYYY_HHmmss("dd-MM-yyyy HH:mm:ss"),
    MMss("mm:ss"),
}

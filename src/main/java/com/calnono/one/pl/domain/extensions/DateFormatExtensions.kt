/*
 * Both functions format a nullable Date with the TimeManager's formatter for the given
 * DatePattern. A null date gives an empty string in one and null in the other.
 */
package com.calnono.one.pl.domain.extensions

import com.calnono.one.domain.common.manager.datetime.DatePattern
import com.calnono.one.domain.common.manager.datetime.TimeManager
import java.util.Date

fun TimeManager.formatDateOrEmpty(
    date: Date?,
    output: DatePattern,
): String = date?.let {
    this.instanceDateFormat(output).format(date)
} ?: ""

fun TimeManager.formatDateOrNull(
    date: Date?,
    output: DatePattern,
): String? {
    return date?.let { instanceDateFormat(output).format(it) }
}

/*
 * Holds a date format pattern string for the time manager.
 */
package com.calnono.one.domain.common.manager.datetime

interface DatePattern {
    val pattern: String
}

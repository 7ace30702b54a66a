/*
 * Declares parsing, formatting and calendar helpers that each take a DatePattern to choose the
 * format. The nested TimeFormat enum supplies the usual patterns, and any other DatePattern can be
 * passed. TimeManagerImpl provides the behaviour: parsing returns null on a ParseException, and
 * formatting a null date returns an empty string. A caller picks a TimeFormat, then calls
 * parseDate or fromString to read a string, or fromDateToString to write one.
 */
package com.calnono.one.domain.common.manager.datetime

import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date

interface TimeManager {

    /**
     * Returns null when the input cannot be parsed.
     */
    fun fromString(input: String?, format: DatePattern): Calendar?

    fun parseDate(input: String?, format: DatePattern): Date?

    fun parseDateUTC(input: String?, format: DatePattern): Date?

    fun parseIso8601Date(input: String?): Date?

    fun fromDateToString(date: Date?, format: DatePattern): String

    /**
     * True when to is not earlier than from, including when both are equal.
     */
    fun isValidExpirationDate(from: Date, to: Date): Boolean

    /**
     * Returns the day of the month without zero padding, for example "7".
     */
    fun getDay(date: Date): String

    /**
     * Returns the month number counted from 1, for example "3" for March.
     */
    fun getMonth(date: Date): String

    fun getToday(): Calendar

    /**
     * The UTC formatter parses and formats in UTC instead of the configured time zone.
     */
    fun instanceDateFormatUTC(format: DatePattern): SimpleDateFormat

    /**
     * The non-UTC formatter is strict, so out-of-range fields such as day 32 fail to parse.
     */
    fun instanceDateFormat(format: DatePattern): SimpleDateFormat

    /**
     * Each pattern uses SimpleDateFormat letters, where case matters: MM is the month and mm the
     * minute, HH is the hour from 0 to 23, and a quoted letter is matched as literal text.
     */
    enum class TimeFormat(override val pattern: String) : DatePattern {
        HHMM("HH:mm"),
        HHMMSS("HH:mm:ss"),
        HHMMSSZ("HH:mm:ss'Z'"),
        DDMMYYYY("dd-MM-yyyy"),
        DD7MM7YY("dd/MM/yy"),
        D7M7YYYY("d/M/yyyy"),
        DD7MM7YYYY("dd/MM/yyyy"),
        DD7MMM7YYYY("dd/MMM/yyyy"),
        DDMMYYYY_HHMMSSSSS("dd-MM-yyyy HH:mm:ss:SSS"),
        DDMMYYYY_HHMMSS("dd-MM-yyyy HH:mm:ss"),
        DD7MM7YYYY_HH_mm("dd/MM/yyyy - HH:mm"),
        DD7MM7YYYY_HH_mm_h("dd/MM/yyyy - HH:mm'h'"),
        DD7MM7YYYY_HH_mm_h_ss("dd/MM/yyyy | HH:mm:ss"),
        DDMMYYYY_HH_mm("dd-MM-yyyy_HH:mm"),
        D_MMMM_YYYY("d MMMM yyyy"),
        YYMM("yyMM"),
        YYYYMM("yyyyMM"),
        YYYY_MM("yyyy-MM"),
        /**
         * Names and patterns do not always line up, so check the pattern, not the name: YYYYMMDD
         * holds "yyyy-MM-dd" while YYYY_MM_DD holds the compact "yyyyMMdd".
         */
        YYYYMMDD("yyyy-MM-dd"),
        YYYY_MM_DD("yyyyMMdd"),
        YYYYMMDD_T_HHMM("yyyy-MM-dd'T'HH:mm:ss"),
        /**
         * A quoted 'Z' is only a literal character, so no time zone offset is read from the
         * string.
         */
        YYYYMMDD_T_HHMMZ("yyyy-MM-dd'T'HH:mm:ss'Z'"),
        /**
         * This pattern is the same as YYYYMMDD_T_HHMM, and DD_MM_YYYY_HH_MM_SS repeats
         * DDMMYYYY_HHMMSS.
         */
        YYYYMMDD_T_HHMM_SS("yyyy-MM-dd'T'HH:mm:ss"),
        YYYYMMDD_HHMM("yyyy-MM-dd HH:mm:ss"),
        /**
         * An unquoted Z reads or writes an offset such as +0100.
         */
        YYYYMMDD_HHMMSST("yyyy-MM-dd'T'HH:mm:ssZ"),
        YYYYMMDD_HHMMSSSSST("yyyy-MM-dd'T'HH:mm:ss:SSSZ"),
        EEE_YYYYMMDD_HHMM("EEE, yyyy-MM-dd HH:mm"),
        YYYYMMDD_T_HHMMSSSSS("yyyyMMdd'T'HHmmssSSS"),
        YYYYMMDD_T_HHMMSSSSSZ("yyyyMMdd'T'HHmmssSSSZ"),
        YYYYMMDD_HHMMSSSSS("yyyy-MM-dd HH:mm:ss:SSS"),
        D_MMM_YYYY_7_HH_mm_ss("d MMM yyyy / HH:mm:ss"),
        DD_MM_YYYY_HHMMSSSSSSSS("dd-MM-yyyy HH:mm:ss:SSSSSS"),
        D_MMM_YYYY("d MMM yyyy"),
        DD_MM_YYYY_HH_MM_SS("dd-MM-yyyy HH:mm:ss"),
        DD_MMM_YYYY("dd MMM yyyy"),
        DD_MMM_YY("dd MMM yy"),
        DD_MMM("dd MMM"),
        DD_MMMM("dd MMMM"),
        DD_MMMM_YYYY("dd MMMM yyyy"),
        MMM_D("MMM d"),
        D_MMM("d MMM"),
        D("d"),
        DD("dd"),
        MM("MM"),
        MMM("MMM"),
        MMYYYY("MMyyyy"),
        MMM_YY("MMM yy"),
        MMMM("MMMM"),
        DDMM("dd/MM"),
        MMYY("MM/yy"),
        MM7YY("MM/yyyy"),
        EEEE_DD_MMM("EEEE, dd MMM"),
        EEEE_DD_MMMM("EEEE, dd MMMM"),
        EEEE_D_MMMM("EEEE, d MMMM"),
        EEEE_DD_MMMM_YYYY("EEEE, dd MMMM yyyy"),
        MMMM_YYYY("MMMM yyyy"),
        MMM_YYYY("MMM yyyy"),
        MMMM_COMMA_YYYY("MMMM, yyyy"),
        EEE_DD_MMM("EEE, dd MMM"),
        EEEE_D_MMMM_YYYY("EEEE, d MMMM yyyy"),
        EEEE_DD_MMM_YYYY("EEEE, dd MMM yyyy"),
        EEE_dd_MM_HH_mm("ccc, dd/MM - HH:mm"),
        EEE_DDMM_HH_MM("EEE, d/MM - HH:mm"),
        YYYYMMDDHHmmss("yyyyMMddHHmmss"),
        D_MMM_YYYYHH_mm("d MMM yyyy - HH:mm"),
        YYYY("yyyy"),
        YYYY_MM_DD_HHmmssSSS("yyyy-MM-dd HH:mm:ss.SSS"),
        YYYY_MM_DDHHmmssSSS("yyyy-MM-dd-HH.mm.ss.SSS"),
        YYYY_MM_DD_T_HHmmssSSS("yyyy-MM-dd'T'HH:mm:ss.SSS"),
        YYYY_MM_DD_T_HHmmssSSSZ("yyyy-MM-dd'T'HH:mm:ss.SSSZ"),
        YYYY_MM_DD_T_HHmmssSSS_Z("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'"),
        DD_MM_YYYY("dd.MM.yyyy"),
        DD_MM_YYYY_NODOTS("dd MM yyyy"),
        DD_MM_HH_mm("dd/MM HH:mm"),
        MMMM_DD_YYYY("MMMM dd, yyyy"),
        D_MMMM_HH_MM("d MMMM - HH:mm"),
        dd_MMM_EEE("dd MMM | EEEE"),
        EEEE("EEEE"),
        U("u"),
        ISO8601("yyyy-MM-dd'T'HH:mm:ss.SSSZZZZZ"),
        EXIF_DATE_TIME("yyyy:MM:dd HH:mm:ss"),
        EXIF_DATE_TIME_OUT("dd MMM yyyy - HH:mm:ss"),
        DD_MMMM_YYYY_HHMM("dd MMMM yyyy - HH:mm"),
    }

    @Deprecated("Use fromString instead")
    fun fromStringtoDate(input: String?, format: DatePattern?): Date?
}

/*
 * Holds one result-code constant, RESULT_OTP_EXCEPTED_USER, whose value is the string "3".
 */
package com.calnono.one.sanlibrary.v3.common.error

object BSANErrorCodes {

    const val RESULT_OTP_EXCEPTED_USER = "3"
}

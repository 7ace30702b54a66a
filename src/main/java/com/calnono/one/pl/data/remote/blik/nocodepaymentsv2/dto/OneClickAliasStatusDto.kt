/*
 * Lists the four states that a one-click alias can report.
 */
package com.calnono.one.pl.data.remote.blik.nocodepaymentsv2.dto

import androidx.annotation.Keep

@Keep
enum class OneClickAliasStatusDto {

    PROPOSAL,

    ACTIVE,

    SUSPENDED,

    INACTIVE,

}

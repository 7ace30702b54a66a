/*
 * Three customer context values: REGULAR, BEFORE_LOGIN and SME.
 */
package com.calnono.one.pl.blik.domain.model

enum class BlikCustomerContextModel { REGULAR, BEFORE_LOGIN, SME }

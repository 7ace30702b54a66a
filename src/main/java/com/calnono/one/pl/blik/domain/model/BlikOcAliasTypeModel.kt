/*
 * Five alias type values: MD, UID, COOKIE, HCE and UNKNOWN.
 */
package com.calnono.one.pl.blik.domain.model

enum class BlikOcAliasTypeModel { MD, UID, COOKIE, HCE, UNKNOWN }

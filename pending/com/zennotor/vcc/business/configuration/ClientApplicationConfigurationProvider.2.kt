package com.zennotor.vcc.business.configuration

import com.zennotor.vcc.android.rest.LoggerLevel

/**
 * Null is reported as 'F', the same as false.
 */
private fun Boolean?.toSimpleString(): Char =
	if (this != null && this) 'T' else 'F'

/**
 * A null level yields '?'.
 */
private fun LoggerLevel?.toSimpleString(): Char = this?.toString()?.elementAt(0) ?: '?'

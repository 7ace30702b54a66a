/*
 * Reads the platform's medium animation duration, in milliseconds, as a Long.
 */
package com.dorrebex.android.toolkit

import android.content.res.Resources

val Resources.mediumAnimTime: Long
    get() = getInteger(android.R.integer.config_mediumAnimTime).toLong()

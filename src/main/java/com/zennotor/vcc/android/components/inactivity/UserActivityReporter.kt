/*
 * Single hook through which callers report user activity to inactivity monitors.
 */
package com.zennotor.vcc.android.components.inactivity

interface UserActivityReporter {

    fun onUserActivity()
}

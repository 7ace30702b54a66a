/*
 * Abstracts access to an Activity, either by running a receiver block on it or by suspending until
 * it can be returned.
 */
package com.dorrebex.android.toolkit.activity

import android.app.Activity

interface ActivityScope {

    fun runOnActivity(action: Activity.() -> Unit)

    suspend fun provideActivity(): Activity

}

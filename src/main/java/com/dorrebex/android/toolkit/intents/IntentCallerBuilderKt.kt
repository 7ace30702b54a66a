/*
 * Adds isOk, which is true only for results whose code is Activity.RESULT_OK.
 */
@file:JvmName("IntentCallerBuilderKt")

package com.dorrebex.android.toolkit.intents

import android.app.Activity
import androidx.activity.result.ActivityResult

val ActivityResult.isOk get() = resultCode == Activity.RESULT_OK

/*
 * Shortcuts over ActivityResultReturner that fill in Activity.RESULT_OK or
 * Activity.RESULT_CANCELED. returnOk and returnCancel always send null data.
 */
@file:JvmName("ActivityResultReturnerKt")

package com.dorrebex.android.toolkit.intents

import android.app.Activity
import android.content.Intent

fun ActivityResultReturner.returnOk() = returnOkWith(null)

fun ActivityResultReturner.returnCancel() = returnCancelWith(null)

fun ActivityResultReturner.returnOkWith(data: Intent? = null) = returnResult(Activity.RESULT_OK, data)

fun ActivityResultReturner.returnCancelWith(data: Intent? = null) = returnResult(Activity.RESULT_CANCELED, data)

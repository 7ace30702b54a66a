/*
 * Bundles a key, contract, callback and optional lifecycle owner. As a data class it compares all
 * four fields, so equal keys with different callbacks stay distinct.
 */
package com.dorrebex.android.toolkit.logic.viewmodel

import androidx.activity.result.ActivityResultCallback
import androidx.activity.result.contract.ActivityResultContract
import androidx.lifecycle.LifecycleOwner

internal data class Registration<I, O>(val key: String,
                                      val activityResultContract: ActivityResultContract<I, O>,
                                      val activityResultCallback: ActivityResultCallback<O>,
                                      val lifecycleOwner: LifecycleOwner?)

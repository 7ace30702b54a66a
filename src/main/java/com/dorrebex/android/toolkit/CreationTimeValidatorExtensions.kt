/*
 * Builds the creation-time validator: in debuggable apps a CreationTimeValidator over the given
 * flag, otherwise a no-op lambda, which is also returned when reading the application flags
 * throws.
 */
@file:JvmName("CreationTimeValidatorKt")

package com.dorrebex.android.toolkit

import android.content.pm.ApplicationInfo
import com.dorrebex.android.toolkit.logic.BaseCommonAndroidLogic
import java.util.concurrent.atomic.AtomicBoolean

fun BaseCommonAndroidLogic<*, *>.getCreationTimeValidator(allowed: AtomicBoolean): (Any?) -> Unit =
    runCatching {
        if ((context.applicationInfo.flags and ApplicationInfo.FLAG_DEBUGGABLE) != 0) {
            CreationTimeValidator(allowed)
        } else {
            {}
        }
    }.getOrDefault {}

/*
 * Copies text as a labelled plain-text clip through the context's ClipboardManager. When the
 * service lookup returns null, nothing is copied.
 */
@file:JvmName("ClipboardKt")

package com.dorrebex.android.toolkit

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import androidx.core.content.ContextCompat

fun ContextProvider.copyToClipboard(label: CharSequence, text: CharSequence) {
    context.clipboardManager?.setPrimaryClip(ClipData.newPlainText(label, text))
}

val Context.clipboardManager: ClipboardManager?
    get() = ContextCompat.getSystemService(this, ClipboardManager::class.java)

/*
 * Replaces dialog display with a message: all three show overrides skip the fragment transaction
 * and call showGoMessage on the injected context.
 */
package com.calnono.one.presentation.view.shared.shortly

import injection.config.AppScope
import android.content.Context
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentTransaction
import app.common.view.showGoMessage

@AppScope
class ShortlyDialogFragment (
    private val context: Context
) : DialogFragment() {

    override fun show(manager: FragmentManager, tag: String?) {
        context.showGoMessage()
    }

    override fun show(transaction: FragmentTransaction, tag: String?): Int {
        context.showGoMessage()
        // Returns -1 in place of a back-stack commit id, since no transaction is committed.
        return -1
    }

    override fun showNow(manager: FragmentManager, tag: String?) {
        context.showGoMessage()
    }
}

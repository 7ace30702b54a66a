/*
 * Narrows ContextProvider so that its context is an Activity, and adds member extensions that are
 * usable only inside an implementer. requestKeyboardOnFirstView registers a setup step that forces
 * the keyboard visible and focuses the first EditText in the view tree.
 */
package com.dorrebex.android.toolkit

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import com.dorrebex.android.toolkit.fragments.InitializerHelper
import com.dorrebex.android.toolkit.view.findFirst
import com.dorrebex.android.toolkit.view.resizeWindowOnImeWindowInsetsVisibilityChangeAnd

interface ActivityProvider : ContextProvider {
    override val context: Activity

    fun InitializerHelper.requestKeyboardOnFirstView() {
        addSetup { view ->
            setSoftInputModeAlwaysVisible()
            (view as? ViewGroup)?.findFirst(true) { it is EditText }?.let { it as? EditText }?.requestFocus()
        }
    }

    fun View.resizeWindowOnImeWindowInsetsVisibilityChangeAnd(action: (isKeyboardVisible: Boolean) -> Unit) {
        // The qualified this supplies the activity, because inside this extension plain this is
        // the View.
        resizeWindowOnImeWindowInsetsVisibilityChangeAnd(this@ActivityProvider.context, action)
    }
}

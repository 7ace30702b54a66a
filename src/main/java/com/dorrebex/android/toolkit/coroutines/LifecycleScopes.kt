/*
 * Gives the scope of a fragment's view lifecycle; reading it while there is no view throws, as
 * viewLifecycleOwner does.
 */
package com.dorrebex.android.toolkit.coroutines

import androidx.fragment.app.Fragment
import androidx.lifecycle.LifecycleCoroutineScope
import androidx.lifecycle.lifecycleScope

val Fragment.viewLifecycleScope: LifecycleCoroutineScope
    get() = viewLifecycleOwner.lifecycleScope

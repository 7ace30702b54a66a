/*
 * Closes the fragment's screen through its navigator, launching that call on the main dispatcher
 * without awaiting it.
 */
package com.calnono.one.pl.gartavo.ui.features.pin

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

private suspend fun CoroutineScope.closeGartaVo(fragment: GartaVoPinFragment) {
    launch(Dispatchers.Main) {
        fragment.navigator.close(fragment.parentFragmentManager)
    }
}

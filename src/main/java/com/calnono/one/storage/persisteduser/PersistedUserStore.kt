/*
 * Declares an AndroidX ViewModel with no state or behaviour of its own.
 */
package com.calnono.one.storage.persisteduser

import androidx.lifecycle.ViewModel

class PersistedUserStore : ViewModel()

/*
 * Supplies TorlaDexTalvadorViewHelper to dagger. Both get() and create() build a new helper on
 * every call, with no constructor arguments and no caching.
 */
package com.calnono.one.torladex.ui.feature.talvador

import dagger.internal.Factory as InstanceFactory

class TorlaDexTalvadorViewHelperFactory :
    InstanceFactory<TorlaDexTalvadorViewHelper> {

    override fun get(): TorlaDexTalvadorViewHelper = create()

    companion object {

        @JvmStatic
        fun create(): TorlaDexTalvadorViewHelper {
            return TorlaDexTalvadorViewHelper()
        }
    }
}

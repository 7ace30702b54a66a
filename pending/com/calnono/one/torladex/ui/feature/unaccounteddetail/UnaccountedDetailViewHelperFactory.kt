package com.calnono.one.torladex.ui.feature.unaccounteddetail

import dagger.internal.Factory as e_2

/**
 * create builds a new helper on every call. Nothing is cached or shared.
 */
class UnaccountedDetailViewHelperFactory : e_2<UnaccountedDetailViewHelper> {
    override fun get(): UnaccountedDetailViewHelper = create()

    companion object {
        @JvmStatic
        fun create(): UnaccountedDetailViewHelper = UnaccountedDetailViewHelper()
    }
}

/*
 * Lazily creates and caches one BLBranchService from the injected branch-locator Retrofit
 * instance.
 */
package com.calnono.one.branchlocator

import android.content.Context
import com.calnono.one.branchlocator.data.di.ForBranchLocatorServices
import injection.config.AppScope
import retrofit2.Retrofit

@AppScope
class BLRetrofitClient(@ForBranchLocatorServices private val blRetrofit: Retrofit) {

    private var service: BLBranchService? = null

    fun getBranchService(context: Context?): BLBranchService? {
        // A null context returns null until a service exists; afterwards the context is ignored.
        if (service == null && context != null) {
            service = blRetrofit.create(BLBranchService::class.java)
        }
        return service
    }
}

/*
 * Builds a BLRetrofitClient from a Retrofit provider. Each get reads the provider and constructs a
 * new client, create only wraps the provider, and newInstance calls the constructor directly.
 */
package com.calnono.one.branchlocator

import javax.inject.Provider
import dagger.internal.Factory
import retrofit2.Retrofit

public class BLRetrofitClient_Factory(
    private val blRetrofit: Provider<Retrofit>,
) : Factory<BLRetrofitClient> {
    override fun `get`(): BLRetrofitClient = newInstance(blRetrofit.`get`())

    public companion object {
        @JvmStatic
        public fun create(blRetrofit: Provider<Retrofit>): BLRetrofitClient_Factory =
            BLRetrofitClient_Factory(blRetrofit)

        @JvmStatic
        public fun newInstance(blRetrofit: Retrofit): BLRetrofitClient =
            BLRetrofitClient(blRetrofit)
    }
}

/*
 * Supplies TapAndPayRemoteDataSource through the injection Factory interface, resolving the
 * Context provider on each get call, so every call builds a new data source.
 */
package com.calnono.one.pl.contactlesspayment.googlepay.data.remote

import android.content.Context
import dagger.internal.Factory
import javax.inject.Provider

class TapAndPayRemoteDataSourceFactory(
    private val context: Provider<Context>
) : Factory<TapAndPayRemoteDataSource> {

    override fun get(): TapAndPayRemoteDataSource = newDataSource(context.get())

    companion object {
        @JvmStatic
        fun create(context: Provider<Context>): TapAndPayRemoteDataSourceFactory =
            TapAndPayRemoteDataSourceFactory(context)

        // Builds a data source from an already resolved Context, without needing a factory
        // instance.
        @JvmStatic
        fun newDataSource(context: Context): TapAndPayRemoteDataSource = TapAndPayRemoteDataSource(context)
    }
}

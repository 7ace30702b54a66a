/*
 * Dagger factory that builds a new PdfLocalDataSource from the provided Context on each get,
 * either through create with a provider or directly through newInstance.
 */
package com.calnono.one.filepicker.data

import android.content.Context
import dagger.internal.Factory
import javax.inject.Provider

class PdfLocalDataSourceFactory(
    private val contextProvider: Provider<Context>
) : Factory<PdfLocalDataSource> {
    override fun get(): PdfLocalDataSource =
        newInstance(contextProvider.get())

    companion object {
        @JvmStatic
        fun create(contextProvider: Provider<Context>): PdfLocalDataSourceFactory =
            PdfLocalDataSourceFactory(contextProvider)

        @JvmStatic
        fun newInstance(context: Context): PdfLocalDataSource =
            PdfLocalDataSource(context)
    }
}

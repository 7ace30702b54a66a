/*
 * Builds CoilImageManager instances from two injected sources of a Context and an OkHttpClient.
 * Each get() reads both sources afresh and calls the constructor, so every call returns a separate
 * manager.
 */
package com.calnono.one.presentation.manager.image

import android.content.Context
import javax.inject.Provider as a_2
import dagger.internal.Factory as e_2
import okhttp3.OkHttpClient

class CoilImageManagerFactory(
    private val context: a_2<Context>,
    private val okHttpClient: a_2<OkHttpClient>
) : e_2<CoilImageManager> {

    override fun get(): CoilImageManager {
        return newInstance(context.get(), okHttpClient.get())
    }

    companion object {

        /**
         * Only wraps the two sources; nothing is resolved until get() is called.
         */
        @JvmStatic
        fun create(context: a_2<Context>, okHttpClient: a_2<OkHttpClient>): CoilImageManagerFactory {
            return CoilImageManagerFactory(context, okHttpClient)
        }

        /**
         * Builds a manager directly from already-resolved values, bypassing the sources.
         */
        @JvmStatic
        fun newInstance(context: Context, okHttpClient: OkHttpClient): CoilImageManager {
            return CoilImageManager(context, okHttpClient)
        }
    }
}

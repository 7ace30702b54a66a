/*
 * Builds the single Retrofit instance for branch locator calls and tags it with
 * ForBranchLocatorServices, so injection sites must request it with that qualifier. The base URL
 * comes from BLEnvironments and JSON is converted with a default Gson. The OkHttp client logs
 * requests, caches responses in the app cache directory and uses fixed timeouts.
 */
package com.calnono.one.branchlocator.data.di

import android.content.Context
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.calnono.one.branchlocator.data.BLEnvironments
import com.squareup.anvil.annotations.ContributesTo
import dagger.Module
import dagger.Provides
import java.io.File
import java.util.concurrent.TimeUnit
import javax.inject.Singleton
import okhttp3.Cache
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

@ContributesTo(Singleton::class)
@Module
class BranchLocatorModule {
    private fun gson(): Gson {
        return GsonBuilder().create()
    }

    private fun loggingInterceptor(): HttpLoggingInterceptor {
        val logging = HttpLoggingInterceptor()
        // BASIC logs request and response lines only, not headers or bodies.
        logging.level = HttpLoggingInterceptor.Level.BASIC
        return logging
    }

    private fun cache(cacheFile: File): Cache {
        // 10 * 1000 * 1000 = 10,000,000 bytes, the maximum size of the disk cache.
        val cacheSize = 10 * 1000 * 1000 // 10 MB
        return Cache(cacheFile, cacheSize.toLong())
    }

    @Singleton
    @ForBranchLocatorServices
    @Provides
    fun provideBranchLocatorRetrofit(blEnvironments: BLEnvironments, context: Context): Retrofit {
        return Retrofit.Builder()
            .baseUrl(blEnvironments.baseUrl)
            .addConverterFactory(GsonConverterFactory.create(gson()))
            .client(
                OkHttpClient.Builder()
                .addInterceptor(loggingInterceptor())
                .cache(cache(context.cacheDir))
                .connectTimeout(30, TimeUnit.SECONDS)
                .readTimeout(30, TimeUnit.SECONDS)
                .build())
            .build()
    }
}

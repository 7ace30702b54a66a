package app.di3

import android.app.Application
import okhttp3.OkHttpClient

/**
 * Provides global dependencies.
 */
interface AppProvider {

  /**
   * Holder for the instance.
   */
  companion object Holder {

    /**
     * The singleton instance.
     */
    lateinit var instance: AppProvider

  }

  /**
   * Exposes the application.
   */
  fun getApplication(): Application

  /**
   * Exposes the http client.
   */
  fun getHttpClient(): OkHttpClient

}

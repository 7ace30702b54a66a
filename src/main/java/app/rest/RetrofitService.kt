/*
 * Wraps a Retrofit instance so it can act as a ServiceLocator.
 */
package app.rest

import com.dorrebex.android.restcommunication.ServiceLocator
import retrofit2.Retrofit

fun Retrofit.toServiceFactory(): ServiceLocator {
    return RetrofitServiceWrapper(this)
}

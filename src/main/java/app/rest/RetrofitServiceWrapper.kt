/*
 * ServiceLocator that answers every getService request by calling Retrofit.create with the given
 * interface class.
 */
package app.rest

import com.dorrebex.android.restcommunication.ServiceLocator
import retrofit2.Retrofit

internal class RetrofitServiceWrapper(private val retrofit: Retrofit): ServiceLocator {
    override fun <T : Any> getService(type: Class<T>): T {
        return retrofit.create(type)
    }
}

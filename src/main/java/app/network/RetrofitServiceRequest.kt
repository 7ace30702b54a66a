/*
 * Wraps a Retrofit Call; RetrofitServicesExecutor accepts only this ServiceRequest type.
 */
package app.network

import retrofit2.Call

class RetrofitServiceRequest<T> (val call: Call<T>) : ServiceRequest<T>

package api.request2

import app.api.DeviceRegistration
import header.RegisterRequest
import io.reactivex.Completable
import io.reactivex.Single
import mdc.exception.callback.UnknownExceptionHandler
import network.response.ResponseMapper
import pl.tallatia.module.mdc.api.exception.BackendException
import request.RequestMapper
import retrofit2.Retrofit as v_2

public interface ApiServiceProvider {
    /**
     * A Single, so it emits one DeviceRegistration or fails with an error.
     */
    public fun fetchConfig(): Single<DeviceRegistration>

    /**
     * Public API of base retrofit object.
     */
    public val retrofit: v_2

    /**
     * Transforms the [Throwable] into its corresponding [BackendException].
     *
     * @param throwable the [Throwable] to be converted.
     * @return the corresponding [BackendException].
     */
    public fun toBackendException(throwable: Throwable): BackendException

    /**
     * Sets the UnknownExceptionHandler that this service uses for unknown exceptions.
     */
    public fun setUnknownExceptionSender(unknownExceptionSender: UnknownExceptionHandler)

    /**
     * Gets the [ResponseMapper] of the Api Service.
     */
    public val errorMapper: ResponseMapper

    /**
     * Gets the [RequestMapper] of the Api Service.
     */
    public val mapper: RequestMapper

    /**
     * Applies the request headers for the given version.
     * @param apiRequestHeaderVersion [RegisterRequest] that represents the params for the request api headers.
     */
    public fun applyRequestHeaders(
        apiRequestHeaderVersion: RegisterRequest
    ): Completable

    /**
     * The Completable counterpart of applySingle; subscribe to the returned Completable rather
     * than the input.
     */
    public fun applyDefaultCompletable(
        completable: Completable
    ): Completable

    /**
     * T is bounded by Any, so the Single's value type is never nullable.
     */
    public fun <T : Any> applySingle(
        single: Single<T>
    ): Single<T>

}

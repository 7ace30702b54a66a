/*
 * Takes the gateway's API provider value and casts it to ServiceApi; a value of any other type
 * throws ClassCastException.
 */
package app.text11

private class ProvideServiceApiProvider(
  private val gateway: ApiGateway,
) : Function0<ServiceApi> {
  override fun invoke(): ServiceApi {
    return ApiGateway.getApiProvider(gateway).value as ServiceApi
  }
}

/*
 * Dagger factory for DeviceContactsDataSource: it holds one Provider per constructor argument, and
 * each get reads both providers and builds a new instance through newInstance.
 */
package contacts

import android.content.Context
import annotations.MethodMarker
import elleno.CardDtoMapper
import javax.inject.Provider
import dagger.internal.Factory

internal class DeviceContactsDataSource_Factory(
  private val context: Provider<Context>,
  private val blikDeviceContactDtoMapper: Provider<@JvmSuppressWildcards CardDtoMapper>
) : Factory<DeviceContactsDataSource> {
  override fun `get`(): DeviceContactsDataSource =
      newInstance(context.`get`(), blikDeviceContactDtoMapper.`get`())

  public companion object {
    // Only wraps the given providers; none of them is read until get runs.
    @JvmStatic
    @MethodMarker
    public fun create(context: Provider<Context>,
        blikDeviceContactDtoMapper: Provider<CardDtoMapper>):
        DeviceContactsDataSource_Factory = DeviceContactsDataSource_Factory(context,
        blikDeviceContactDtoMapper)

    @JvmStatic
    @MethodMarker
    public fun newInstance(context: Context, blikDeviceContactDtoMapper: CardDtoMapper):
        DeviceContactsDataSource = DeviceContactsDataSource(context, blikDeviceContactDtoMapper)
  }
}

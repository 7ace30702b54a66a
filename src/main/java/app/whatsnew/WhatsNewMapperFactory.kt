/*
 * Supplies WhatsNewMapper instances for injection. get() takes a DeviceInfo from its provider on
 * every call and passes it to newInstance, so each get() returns a new mapper.
 */
package app.whatsnew

import javax.inject.Provider
import annotations.MethodMarker
import app.config3.DeviceInfo
import dagger.internal.Factory

class WhatsNewMapperFactory(private val deviceInfoManagerProvider: Provider<DeviceInfo>) : Factory<WhatsNewMapper> {
    override fun get(): WhatsNewMapper = WhatsNewMapperFactory.newInstance(deviceInfoManagerProvider.get())

    companion object {
        @JvmStatic
        @MethodMarker
        fun create(deviceInfoManagerProvider: Provider<DeviceInfo>): WhatsNewMapperFactory {
            return WhatsNewMapperFactory(deviceInfoManagerProvider)
        }

        @MethodMarker
        fun newInstance(deviceInfoManager: DeviceInfo): WhatsNewMapper {
            return WhatsNewMapper(deviceInfoManager)
        }
    }
}

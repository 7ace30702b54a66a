/*
 * Dagger factory for DeviceInfo: get() takes a Context from the provider and passes it to
 * newInstance, which calls the constructor, so each get() builds a new DeviceInfo.
 */
package app.config3

import android.content.Context
import dagger.internal.Factory
import javax.inject.Provider

public class DeviceInfoFactory(
    private val context: Provider<Context>
) : Factory<DeviceInfo> {
    override fun `get`(): DeviceInfo = newInstance(context.`get`())

    public companion object {
        @JvmStatic
        public fun create(context: Provider<Context>): DeviceInfoFactory =
                DeviceInfoFactory(context)

        @JvmStatic
        public fun newInstance(context: Context): DeviceInfo = DeviceInfo(context)
    }
}

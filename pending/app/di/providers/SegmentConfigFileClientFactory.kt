/*
 * Supplies the local FileClient<SegmentConfigurationDTO> by handing a Context and a Gson to
 * PublicFilesModule.provideSegmentConfigurationFileClient. get() resolves both providers, and the
 * static method can be used without an instance.
 */
package app.di.providers

import android.content.Context
import app.storage3.FileClient
import dagger.internal.Factory
import dagger.internal.Preconditions as Preconditions2
import com.google.gson.Gson
import com.calnono.one.publicfiles.usersegments.model.SegmentConfigurationDTO
import javax.inject.Provider

class SegmentConfigFileClientFactory(
    private val module: PublicFilesModule,
    private val context: Provider<Context>,
    private val gson: Provider<Gson>
) : Factory<FileClient<SegmentConfigurationDTO>> {
    override fun get(): FileClient<SegmentConfigurationDTO> {
        // Context is resolved before gson on each call, and the module builds a client each time;
        // this class holds none.
        return provideSegmentConfigFileClient(module, context.get(), gson.get())
    }

    companion object {
        @JvmStatic
        fun create(
            module: PublicFilesModule,
            context: Provider<Context>,
            gson: Provider<Gson>
        ): SegmentConfigFileClientFactory =
            SegmentConfigFileClientFactory(module, context, gson)

        /**
         * The module method is named provideSegmentConfigurationFileClient, a longer name than
         * this wrapper's.
         */
        @JvmStatic
        fun provideSegmentConfigFileClient(
            module: PublicFilesModule,
            context: Context,
            gson: Gson
        ): FileClient<SegmentConfigurationDTO> {
            // A null client from the module becomes a NullPointerException carrying this message.
            return Preconditions2.checkNotNull(
                module.provideSegmentConfigurationFileClient(context, gson),
                "Cannot return null from a non-@Nullable @Provides method")
        }
    }
}

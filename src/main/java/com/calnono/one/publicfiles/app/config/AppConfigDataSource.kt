package com.calnono.one.publicfiles.app.config

import injection.config.AppScope
import com.calnono.one.publicfiles.app.config.model.AppConfigDTO
import com.squareup.anvil.annotations.ContributesBinding
import datasource.DataSource
import datasource.FileBackedDataSource

/**
 * An interface that represents a [DataSource] used to expose an [AppConfigDTO]
 */
interface AppConfigDataSource : DataSource<AppConfigDTO> {

    /**
     * A [FileBackedDataSource] implementation that serves as a stub [AppConfigDataSource]
     */
    @AppScope
    @ContributesBinding(scope = AppScope::class, boundType = AppConfigDataSource::class)
    class AppConfigDataSourceStub protected constructor(
    ) : FileBackedDataSource<AppConfigDTO>(null, null, null), AppConfigDataSource {

        /**
         * Reading either path throws AbstractMethodError. The superclass receives null for
         * all three constructor arguments.
         */
        override val pathSuffix: String
            get() = throw AbstractMethodError()

        override val pathPrefix: String
            get() = throw AbstractMethodError()
    }
}

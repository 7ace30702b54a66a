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
         * Calling either path method throws AbstractMethodError. The superclass receives null for
         * all three constructor arguments.
         */
        override fun getPathSuffix(): String {
            throw AbstractMethodError()
        }

        override fun getPathPrefix(): String {
            throw AbstractMethodError()
        }
    }
}

/*
 * Assigns dependencies to a DataRepositoryFragment's fields through static helpers that Java can
 * call, one helper per field. The error handler may be null and is stored exactly as given.
 */
package com.calnono.one.helloworld.ui.feature.datarepository

import com.calnono.one.error.ui.handler.GlobalErrorHandler
import app.protection.Marker
import app.viewmodel2.ViewModelFactory

class DataRepositoryFragmentMembersInjector : Marker<DataRepositoryFragment> {
    companion object {
        @JvmStatic
        fun injectViewModelFactory(instance: DataRepositoryFragment,
                viewModelFactory: ViewModelFactory): Unit {
            instance.viewModelFactory = viewModelFactory
        }

        @JvmStatic
        fun injectErrorHandler(instance: DataRepositoryFragment,
                errorHandler: GlobalErrorHandler?): Unit {
            instance.errorHandler = errorHandler
        }
    }
}

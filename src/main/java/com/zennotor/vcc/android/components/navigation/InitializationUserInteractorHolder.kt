/*
 * Holds the current permissions and user interactors; the clear and remove methods take the
 * instance being released, so an implementation can compare it with the current one.
 */
package com.zennotor.vcc.android.components.navigation

interface InitializationUserInteractorHolder {
    var interactor: InitializationPermissionsInteractor
    var initializationUserInteractor: InitializationUserInteractor
    fun clearInteractor(interactor: InitializationPermissionsInteractor)
    fun removeInitializationUserInteractor(interactor: InitializationUserInteractor)
}

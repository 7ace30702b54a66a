/*
 * Hooks the public container calls for logout messages, loading and logout. Every default body is
 * empty, and the AppScope implementation overrides none of them, so the calls do nothing.
 */
package es.landatec.apps.mobile.features.public_home.container

import com.calnono.one.domain.type.logout.LogoutCasesType
import com.squareup.anvil.annotations.ContributesBinding
import javax.inject.Inject
import injection.config.AppScope
interface PublicContainerActions {

    fun showLogoutMessage(logoutCasesType: LogoutCasesType) {

    }

    fun showLoading() {

    }

    fun hideLoading() {

    }

    fun onLogout() {

    }

    @AppScope
    @ContributesBinding(AppScope::class)
    class PublicContainerActionsImpl @Inject constructor() : PublicContainerActions

}

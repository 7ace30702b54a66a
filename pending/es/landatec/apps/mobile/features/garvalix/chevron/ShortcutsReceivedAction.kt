/*
 * Passes the shortcuts and this presenter's selection domain type to showNavigationOptions.
 */
package es.landatec.apps.mobile.features.garvalix.chevron

internal suspend fun BasePGPresenter<*>.showShortcuts(
    shortcuts: List<*>
) = BasePGPresenter.showNavigationOptions(this, shortcuts, selectionDomainType)

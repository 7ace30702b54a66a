/*
 * Refreshes the container view's menu only while isAdded is true.
 */
package es.landatec.apps.mobile.features.garvalix.container

internal fun PrivateContainerPresenter.loadMenuBody() {
    if (isAdded) {
        containerView.refreshMenu()
    }
}

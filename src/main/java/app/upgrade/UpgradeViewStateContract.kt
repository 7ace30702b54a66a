/*
 * Declares a view contract typed to UpgradeViewState, adding no members of its own.
 */
package app.upgrade

import mvp.View2

interface UpgradeViewStateContract : View2<UpgradeViewState>

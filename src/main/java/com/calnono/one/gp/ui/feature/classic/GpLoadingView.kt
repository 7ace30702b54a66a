/*
 * Lets a view be told to show or hide its loading indicator.
 */
package com.calnono.one.gp.ui.feature.classic

interface GpLoadingView {
    fun hideLoading()
    fun showLoading()
}

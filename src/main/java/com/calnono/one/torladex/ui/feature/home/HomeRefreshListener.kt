/*
 * Single-method callback through which a caller asks for a refresh via onRefresh.
 */
package com.calnono.one.torladex.ui.feature.home

interface HomeRefreshListener {
    fun onRefresh()
}

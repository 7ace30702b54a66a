/*
 * Emits the script as an ExecuteJsAction for the web view.
 */
package com.calnono.one.jallarel.ui.feature.webview.viewmodel

suspend fun JallaRelViewModel.addLocalStorageElements(script: String) = events.emit(
    WebViewAction.ExecuteJsAction(script)
)

package com.calnono.one.jallarel.ui.feature.webview.viewmodel

// Hands the selected image back to the web page through its JS callback.
suspend fun JallaRelViewModel.onImageSelected(uriString: String, imageBase64: String) {
    val script = String.format(
        "hweResponseImage('" + "{\"absolutePath\": \"%s\", \"imageBase64\": \"data:image/png;base64, %s\"}" + "')",
        uriString,
        imageBase64
    )
    events.emit(WebViewAction.ExecuteJsAction(script, null))
}

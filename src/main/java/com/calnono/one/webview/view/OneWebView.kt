package com.calnono.one.webview.view

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.KeyEvent
import android.view.View
import android.view.inputmethod.BaseInputConnection
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputConnection
import android.webkit.WebView
import currency.format.CurrencyFlagHolder

@SuppressLint("SetJavaScriptEnabled, AddJavascriptInterface")
class OneWebView : WebView {

    constructor(context: Context) : super(context) {
        setupWebView()
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        setupWebView()
    }

    private fun setupWebView() {
        // Cache, including disk files, and history are cleared each time a view is constructed, so
        // no state carries over between instances.
        clearCache(true)
        clearHistory()
        setLayerType(View.LAYER_TYPE_HARDWARE, null)
        settings.javaScriptEnabled = true
        settings.loadWithOverviewMode = true
        settings.domStorageEnabled = true
        settings.setGeolocationEnabled(true)
        settings.setSupportMultipleWindows(true)
        settings.javaScriptCanOpenWindowsAutomatically = true
        // Appends a marker to the platform user agent instead of replacing it, so pages can tell
        // they run inside the app.
        settings.userAgentString += "[NATIVE/ONEAPP]"
    }

    /**
     * Carga una URL en el WebView, con una consulta opcional y
     * encabezados adicionales.
     *
     * @param url      La URL base a cargar en el WebView.
     * @param getData  (Opcional) Una cadena de consulta para ser agregada a la URL base.
     * @param headers  Un mapa de encabezados adicionales a ser incluidos en la solicitud.
     */
    fun loadUrlWithQuery(
        url: String,
        getData: String?,
        headers: Map<String, String>
    ) {
        // The query is appended as given, without encoding, and a null query leaves the url
        // unchanged. For example, "/pay" and "id=3" give "/pay?id=3".
        val fullUrl = if (getData != null) {
            "$url?$getData"
        } else {
            url
        }
        loadUrl(fullUrl, headers)
    }

    /**
     * Realiza una solicitud POST a una URL específica con datos de formulario.
     *
     * @param url      La URL a la que se desea hacer la solicitud POST.
     * @param postData Una cadena que representa los datos del formulario a enviar en el cuerpo de la solicitud.
     */
    fun postFormData(url: String, postData: String?) {
        // A null body posts an empty byte array.
        val encodedBytes = postData?.toByteArray(kotlin.text.Charsets.UTF_8) ?: byteArrayOf()
        postUrl(url, encodedBytes)
    }

    /**
     * Returns whether a back step happened, so the caller can handle back itself otherwise.
     */
    fun goBackIfPossible(): Boolean {
        return if (canGoBack()) {
            goBack()
            true
        } else {
            false
        }
    }

    /**
     * Passing null removes whatever interface is registered under the name.
     */
    fun updateJavascriptInterface(javascriptInterface: Any?, name: String) {
        if (javascriptInterface != null) {
            addJavascriptInterface(javascriptInterface, name)
        } else {
            removeJavascriptInterface(name)
        }
    }

    // Al borrar un solo carácter hacia atrás se envía la tecla DEL en lugar del borrado de texto
    private val inputConnection = object : BaseInputConnection(this, false) {
        override fun deleteSurroundingText(beforeLength: Int, afterLength: Int): Boolean {
            return when {
                beforeLength == 1 && afterLength == 0 -> {
                    // The key-up event is sent only if the key-down event succeeded.
                    super.sendKeyEvent(KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL)) &&
                            super.sendKeyEvent(KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_DEL))
                }

                else -> super.deleteSurroundingText(beforeLength, afterLength)
            }
        }
    }

    /**
     * The flag is read each time an input connection is created. When it is off, the default
     * WebView connection is used.
     */
    override fun onCreateInputConnection(outAttrs: EditorInfo?): InputConnection? {
        return if (CurrencyFlagHolder.isEnabled()) {
            inputConnection
        } else {
            super.onCreateInputConnection(outAttrs)
        }
    }

    companion object
}

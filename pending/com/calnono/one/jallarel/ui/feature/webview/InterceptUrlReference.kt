/*
 * Binds a WebViewUrlInterceptor as a (String) -> PdfDownloadConfig? function; each call forwards
 * the URL to isPdfUrl and returns its result, null included.
 */
package com.calnono.one.jallarel.ui.feature.webview

import app.share.PdfDownloadConfig
import kotlin.jvm.internal.FunctionReferenceImpl

internal class InterceptUrlReference(arg: Any?
): Function1<String, PdfDownloadConfig?>, FunctionReferenceImpl(1, arg, WebViewUrlInterceptor::class.java, "isPdfUrl", "isPdfUrl(Ljava/lang/String;)Lcom/calnono/hybrid/webengine/ui/model/PdfDownloadConfig;", 0) {
    override operator fun invoke(p1: String): PdfDownloadConfig? = (receiver as WebViewUrlInterceptor).isPdfUrl(url = p1)

}

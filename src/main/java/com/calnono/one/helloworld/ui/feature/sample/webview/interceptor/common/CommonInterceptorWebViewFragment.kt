package com.calnono.one.helloworld.ui.feature.sample.webview.interceptor.common

import app.common.view.showToast
import com.calnono.one.webview.ui.webview.WebViewFragment
import share.config.PdfDownloadConfig

abstract class CommonInterceptorWebViewFragment : WebViewFragment() {

    open fun parseCardHistoryVpan(url: String): String? = if (url.startsWith("app://cardHistory")) {
        url.replace("app://cardHistory?vpan=", "")
    } else {
        null
    }

    open fun isCardListUrl(url: String): Boolean = url.startsWith("app://cardList")

    override fun isCloseUrl(url: String) = url.startsWith("app://close")

    open fun parseSmsMessage(url: String): String? = if (url.startsWith("app://sms")) {
        url.replace("app://sms?message=", "")
    } else {
        null
    }

    open fun logCardHistory(vpan: String) {
        showToast("Card History URL Dected for VPAN: $vpan")
    }

    // Expects app://pdf/<url>?filename=<name>
    override fun parsePdfUrl(url: String): PdfDownloadConfig? = if (url.startsWith("app://pdf/")) {
        val parts = url.replace("app://pdf/", "").split("?")

        PdfDownloadConfig(parts[0], parts[1].replace("filename=",""))
    } else {
        null
    }

    open fun logCardList() {
        showToast("Card List URL detected!")
    }

    open fun sendSms(message: String) {
        intentLauncher.sendSms(message)
    }

    override fun handleCustomUrl(url: String): Boolean {
        val smsMessage = parseSmsMessage(url)
        // A null or empty message falls through to the next check instead of sending an empty SMS.
        if (!smsMessage.isNullOrEmpty()) {
            sendSms(smsMessage)
            return true
        }

        if (isCardListUrl(url)) {
            logCardList()
            return true
        }

        val vpan = parseCardHistoryVpan(url)
        if (!vpan.isNullOrEmpty()) {
            logCardHistory(vpan)
            return true
        }

        return false
    }
}

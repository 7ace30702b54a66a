package com.calnono.one.helloworld.ui.feature.sample.webview

import androidx.lifecycle.ViewModel
import com.squareup.anvil.annotations.ContributesMultibinding
import injection.config.AppScope
/**
 * Anvil adds this class to the AppScope ViewModel multibinding, so a multibinding-backed factory
 * can create it.
 */
@ContributesMultibinding(boundType = ViewModel::class, scope = AppScope::class)
class WebViewHtmlViewModel : ViewModel() {

    private val getUrl = "https://httpbin.org/get"
    private val postUrl = "https://httpbin.org/post"

    @Suppress("SameParameterValue")
    private fun buildLink(linkText: String, href: String): String {

        val buttonStyleHtml =
            "<span style=\"background-color: #ec0000; color: #fff; display: inline-block; padding: 10px 10px; font-weight: bold; border-radius: 5px;\">"

        return "<a href=\"${href}\">${buttonStyleHtml}${linkText}</span></a>\n"
    }

    private fun buildJsButton(linkText: String, jsFunction: String): String {

        val buttonStyleHtml =
            "<span onClick=\"${jsFunction}\" style=\"background-color: #ec0000; color: #fff; display: inline-block; padding: 10px 10px; font-weight: bold; border-radius: 5px;\">"

        // The button is a plain span rather than an anchor, so tapping it runs jsFunction instead
        // of navigating.
        return "$buttonStyleHtml$linkText</span>\n"
    }

    private val openingTag = "       <p>\n"
    private val closingTag = "       </p>\n"

    fun buildHtml(): String {

        val closeInterceptorLink =
            buildLink("Test Close Interceptor", "app://close")

        val pdfInterceptorUrl =
            "app://pdf/https://www.w3.org/WAI/ER/tests/xhtml/testfiles/resources/pdf/dummy.pdf?filename=TestExample.pdf"
        val pdfInterceptorLink =
            buildLink("Test PDF Interceptor", pdfInterceptorUrl)

        val emailInterceptorUrl =
            "mailto:test@mail.example,test2@mail.example?subject=This%20the%20subject&body=This%20is%20message%20body"
        val emailInterceptorLink =
            buildLink("Test Email Interceptor", emailInterceptorUrl)

        val phoneInterceptorUrl = "tel:+34900000000"
        val phoneInterceptorLink =
            buildLink("Test Phone Interceptor", phoneInterceptorUrl)

        val openWindowLink = buildJsButton("Test window.open()", "openWindow()")
        val closeWindowLink = buildJsButton("Test window.close()", "closeWindow()")

        val smsUrl = "app://sms?message=SMS sent from Acme Bank"
        val smsInterceptorLink =
            buildLink("Test SMS Interceptor", smsUrl)

        val cardListUrl = "app://cardList"
        val cardListInterceptorLink =
            buildLink("Test Card List Interceptor", cardListUrl)

        val cardHistoryUrl = "app://cardHistory?vpan=12345"
        val cardHistoryInterceptorLink =
            buildLink("Test Card History Interceptor", cardHistoryUrl)

        val appName = "Acme Bank App"
        val header = "$appName - WebView Test"
        // closingTag followed by openingTag closes one paragraph and opens the next, so each link
        // sits in its own <p>. The openWindow and closeWindow functions defined in the script are
        // the ones the two buttons name.
        return """<html>
<head><title>$header</title></head>
  <body>
    <h1>$header</h1>
       <p> <b>Basic Interceptors</b> </br>
$closeInterceptorLink$closingTag$openingTag$pdfInterceptorLink$closingTag$openingTag$emailInterceptorLink$closingTag$openingTag$phoneInterceptorLink       </p></br>
       <p> <b>JS Window Interceptors</b> </br>
$openWindowLink$closeWindowLink       </p></br>
       <p> <b>Country Interceptors</b> </br>
$smsInterceptorLink$closingTag$openingTag$cardListInterceptorLink$closingTag$openingTag$cardHistoryInterceptorLink$closingTag$openingTag          <input type="text" id="fname" name="fname">$closingTag       <script type="text/javascript">
          function openWindow() {
             window.open("https://www.w3schools.com");
             alert("window.open() triggered!");
          }
          function closeWindow() {
             window.close();
             alert("window.close() triggered!");
          }
      </script>
  </body>
</html>"""
    }
}

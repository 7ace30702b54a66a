/*
 * Defines PDF generation as a contract and binds a WebView-based implementation as a singleton.
 * PdfGeneratorImpl always reports that it is supported and hands each request to a new
 * WebViewPdfBuilder. The builder writes documento.pdf into the app cache directory, with the
 * assets folder as the base URL. CompletionCallbacks adapts the builder's callbacks, which carry a
 * path or a message, to the caller's success and failure lambdas, which take no arguments.
 */
package pdf.print

import android.content.Context
import app.menu.sections.CoroutineScopeProvider
import com.squareup.anvil.annotations.ContributesBinding
import javax.inject.Singleton

open interface PdfGenerator {
    val isSupported: Boolean
    fun generate(
        context: Context,
        pdf: PdfContent,
        onSuccess: Function0<kotlin.Unit>,
        onFailure: Function0<kotlin.Unit>
    )

    @ContributesBinding(scope = Singleton::class)
    @Singleton
    class PdfGeneratorImpl(private val appScope: CoroutineScopeProvider) : PdfGenerator {
        override val isSupported
            get() = true

        override fun generate(
            context: Context,
            pdf: PdfContent,
            onSuccess: Function0<kotlin.Unit>,
            onFailure: Function0<kotlin.Unit>
        ) {
            // A new builder is made on each call, so each request has its own WebView and callback
            // state.
            WebViewPdfBuilder(context, appScope)
                .setFileName("documento")
                .setBaseUrl("file:///android_asset/")
                .setContent(pdf.getContent())
                .setCallbacks(CompletionCallbacks(onFailure, onSuccess))
                .setOutputDir(context.cacheDir.path)
                .loadAndPrint()
        }

        // The constructor takes the failure action before the success action, the reverse of
        // generate's parameter order. The file path and the error text from the builder are
        // dropped.
        internal class CompletionCallbacks(
            onFailureAction: Function0<kotlin.Unit>,
            onSuccessAction: Function0<kotlin.Unit>
        ) : WebViewPdfBuilder.Callbacks {


            /** Backing field for constructor parameter */
            private val onFailureAction: Function0<kotlin.Unit>

        /** Backing field for constructor parameter */
            private val onSuccessAction: Function0<kotlin.Unit>
            init {
                this.onSuccessAction = onSuccessAction
                this.onFailureAction = onFailureAction
            }

            override fun onSuccess(filePath: String) {
                onSuccessAction.invoke()
            }

            override fun onFailure(errorMsg: String) {
                onFailureAction.invoke()
            }
        }
    }
}

package app.webview

import android.content.Context
import okhttp3.OkHttpClient

object ClientConfigurer {

    /**
     * Returns the client as it is; the context is not used.
     */
    fun configure(partial: OkHttpClient, context: Context): OkHttpClient {
        // The same instance goes back, so every setting the caller built is kept.
        return partial
    }
}

/*
 * Opens OkHttp WebSockets, wrapping each one in a WebSocketConnectionImpl that acts as both
 * listener and handle.
 */
package app.network

import com.squareup.anvil.annotations.ContributesBinding
import javax.inject.Inject
import javax.inject.Singleton
import okhttp3.OkHttpClient
import okhttp3.Request

@Singleton
@ContributesBinding(
    scope = Singleton::class
)
class OkHttpWebSocketClient @Inject constructor(private val okHttpClient: OkHttpClient) : WebSocketClient {
    /**
     * Assigns the lateinit webSocket that close() needs; newWebSocket returns at once and connects
     * in the background.
     */
    override fun connect(url: String): WebSocketConnection = WebSocketConnectionImpl().also { connection ->
        connection.webSocket = okHttpClient.newWebSocket(
            Request.Builder().url(url).build(),
            connection
        )
    }
}

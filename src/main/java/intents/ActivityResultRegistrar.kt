package intents

/**
 * Keeps the [IntentHandlerFactory] registered under each string request code, and turns a string
 * code into the int request code an activity is started with.
 */
interface ActivityResultRegistrar {

    fun generateRequestCode(code: String): Int

    fun register(requestCode: String, handler: IntentHandlerFactory)

    fun unregister(requestCode: String)
}

package auth

import android.os.Parcelable

/**
 * An authentication method the marketplace hands to the app: its name and the parameters it needs
 * (the registration reads the session GUID and user id from them). Travels in intents and bundles.
 */
interface AuthType : Parcelable {
    val name: String
    val parameters: Map<String, Any>
}

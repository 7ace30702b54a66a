package app.crypto.keys

/**
 * loadKey may return null, so callers must handle a missing key; password is optional.
 */
interface KeyProvider<KeyType : Any, KeyPropsType : KeyProps> {
	fun createKey(keyProps: KeyPropsType): KeyType
	fun loadKey(alias: String,password:String?): KeyType?
}

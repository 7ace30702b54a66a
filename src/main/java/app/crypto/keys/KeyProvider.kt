package app.crypto.keys

/**
 * createKey and loadKey may return null (a key that could not be generated, a missing key), so
 * callers must handle it; password is optional.
 */
interface KeyProvider<KeyType : Any, KeyPropsType : KeyProps> {
	fun createKey(keyProps: KeyPropsType): KeyType?
	fun loadKey(alias: String,password:String?): KeyType?
}

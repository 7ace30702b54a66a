// Stand-in for the data-repository library's serializer (outside code, not in the tree and not served):
// the two calls PersistenceDataSource makes, a value to text and text back to a value of a given type.
package serializer

interface Serializer {

    fun serialize(value: Any?): String

    fun <T> deserialize(text: String, type: Class<T>): T
}

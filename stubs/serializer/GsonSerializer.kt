// Stand-in for the data-repository library's Gson serializer (outside code, not served): the app's Gson
// writes and reads the JSON text.
package serializer

import com.google.gson.Gson

class GsonSerializer(private val gson: Gson) : Serializer {

    override fun serialize(value: Any?): String = gson.toJson(value)

    override fun <T> deserialize(text: String, type: Class<T>): T = gson.fromJson(text, type)
}

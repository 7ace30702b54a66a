/*
 * Converts DTOs to and from JSON with the given Gson. Reading uses the stored Type, so generic
 * targets such as lists resolve correctly.
 */
package app.serialization

import com.google.gson.Gson
import com.google.gson.JsonParseException
import java.io.IOException
import java.lang.reflect.Type

public class GsonResponseConverter<DTO>(
  private val gson: Gson,
  private val type: Type,
) : DataConverter<DTO> {

  override fun serialize(dto: DTO): String {
    return gson.toJson(dto)
  }

  @Throws(IOException::class)
  override fun deserialize(data: String): DTO {
    return try {
      gson.fromJson(data, type)
    } catch (e: JsonParseException) {
      throw IOException(e.cause)
    }
  }
}

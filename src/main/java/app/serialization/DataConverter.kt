/*
 * Contract for turning a DTO into a string and back, where reading may throw IOException.
 */
package app.serialization

import java.io.IOException

public interface DataConverter<DTO> {

  public fun serialize(dto: DTO): String

  @Throws(IOException::class)
  public fun deserialize(data: String): DTO
}

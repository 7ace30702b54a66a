/*
 * Maps PolandCurrencyDTO to and from a bare JSON string that holds only its code.
 */
package currency

import com.google.gson.TypeAdapter
import com.google.gson.stream.JsonReader
import com.google.gson.stream.JsonWriter
import com.calnono.one.pl.data.remote.common.dto.PolandCurrencyDTO

class PolandCurrencyDTOAdapter : TypeAdapter<PolandCurrencyDTO>() {
    override fun read(reader: JsonReader): PolandCurrencyDTO =
        PolandCurrencyDTO(code = reader.nextString())

    override fun write(writer: JsonWriter, value: PolandCurrencyDTO?) {
        // A null DTO is written as an empty string rather than as JSON null.
        writer.value(value?.code ?: "")
    }
}

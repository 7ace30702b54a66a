/*
 * Gson adapter that stores any ActionDTO as an object holding its concrete class name under
 * CLASSNAME and its serialized fields under INSTANCE, so subtypes survive a round trip.
 * Deserialization reads the name, loads the class, checks that it is an ActionDTO, and then lets
 * the context decode INSTANCE as that class.
 */
package actionjson

import app.logging4.Logger2
import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.google.gson.JsonPrimitive
import com.google.gson.JsonSerializationContext
import com.google.gson.JsonSerializer
import com.calnono.one.publicfiles.zenvevel.offer.model.action.ActionDTO
import com.google.gson.JsonParseException
import java.lang.reflect.Type

class ActionAdapter : JsonSerializer<ActionDTO>, JsonDeserializer<ActionDTO> {

    private val tag = ActionAdapter::class.java.simpleName

    @Throws(JsonParseException::class)
    override fun deserialize(json: JsonElement, typeOfT: Type, context: JsonDeserializationContext): ActionDTO {
        val jsonObject = json.asJsonObject
        // CLASSNAME must be present as a string primitive holding a fully qualified class name, as
        // written by serialize.
        val className = (jsonObject.get(CLASSNAME_KEY) as JsonPrimitive).asString
        val actionDTOClass: Class<*>
        try {
            // The class is looked up with ActionDTO's class loader and without running its static
            // initializers.
            actionDTOClass = Class.forName(className, false, ActionDTO::class.java.classLoader)
        } catch (cnfe: ClassNotFoundException) {
            Logger2.logError(tag, cnfe.message, null)
            throw JsonParseException(cnfe.message)
        }
        // Loaded classes that are not ActionDTO subtypes are rejected with a logged
        // JsonParseException.
        if (!ActionDTO::class.java.isAssignableFrom(actionDTOClass)) {
            val message = "$className is not an ${ActionDTO::class.java.name}"
            Logger2.logError(tag, message, null)
            throw JsonParseException(message)
        }

        return context.deserialize(jsonObject.get(INSTANCE_KEY), actionDTOClass)
    }

    override fun serialize(src: ActionDTO, typeOfSrc: Type, context: JsonSerializationContext): JsonElement {
        val jsonObject = JsonObject()
        jsonObject.addProperty(CLASSNAME_KEY, src.javaClass.name)
        // The instance is serialized by the context, and its runtime class name is stored
        // alongside it for deserialize.
        jsonObject.add(INSTANCE_KEY, context.serialize(src))

        return jsonObject
    }

    companion object {
        private const val CLASSNAME_KEY = "CLASSNAME"
        private const val INSTANCE_KEY = "INSTANCE"
    }
}

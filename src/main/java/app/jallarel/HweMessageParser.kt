/*
 * Decodes JSON strings into typed values with Gson, one public method per DTO type. Every public
 * method hands parseJson the DTO class to decode and a small mapper that pulls the needed fields
 * out. The result is either success with the mapped value, or failure(DomainError()) when decoding
 * throws. Which DTO a method reads is set by its clazz argument, not by its name, so callers must
 * pick the method whose DTO matches the JSON shape.
 */
package app.jallarel

import app.core.result.Result2
import app.core.result.failure
import app.core.result.success
import app.pl.model.DomainError
import com.google.gson.Gson
import com.calnono.one.jallarel.data.model.EmailParamsDTO
import com.calnono.one.jallarel.data.model.ImageParamsDTO
import com.calnono.one.jallarel.data.model.OpenExternalUrlParamsDTO
import com.calnono.one.jallarel.data.model.PhoneCallDTO
import com.calnono.one.jallarel.data.model.PlainTextDTO
import com.calnono.one.jallarel.data.model.SessionGetValueDTO
import com.calnono.one.jallarel.data.model.SessionRemoveValueDTO
import com.calnono.one.jallarel.data.model.SessionSetValueDTO
import com.calnono.one.jallarel.data.model.YoutubeVideoIdDTO
import com.squareup.anvil.annotations.ContributesBinding
import injection.config.AppScope
import params.EmailParams
import params.ImageParams
import params.OpenExternalUrlParams
import bridge.JsonResultParser

@AppScope
@ContributesBinding(scope = AppScope::class)
class HweMessageParser internal constructor() : JsonResultParser {

    /**
     * One Gson instance is created per parser and reused by every parse call.
     */
    private val gson = Gson()

    /**
     * Reads a SessionSetValueDTO and returns node and value as a pair, the shape setNodeValue in
     * SessionStorageRepositoryImpl takes.
     */
    override fun parseNodeValue(json: String): Result2<Pair<String, String>, DomainError> = parseJson(
        json = json,
        clazz = SessionSetValueDTO::class.java,
        onSuccess = { it.toSetValuePair() },
    )

    /**
     * Reads a PlainTextDTO and returns only its plainText field.
     */
    override fun parseText(json: String): Result2<String, DomainError> = parseJson(
        json = json,
        clazz = PlainTextDTO::class.java,
        onSuccess = { it.toPlainText() },
    )

    /**
     * Reads an EmailParamsDTO and converts it with toEmailParams into recipients, subject and
     * body.
     */
    override fun parseLoanInfo(json: String): Result2<EmailParams, DomainError> = parseJson(
        json = json,
        clazz = EmailParamsDTO::class.java,
        onSuccess = EmailParamsDTO::toEmailParams,
    )

    /**
     * Reads a PhoneCallDTO and returns its phoneNumber field.
     */
    override fun parseUrl(json: String): Result2<String, DomainError> = parseJson(
        json = json,
        clazz = PhoneCallDTO::class.java,
        onSuccess = { it.toPhoneNumber() },
    )

    /**
     * Reads a YoutubeVideoIdDTO and returns its videoId field.
     */
    override fun parseDate(json: String): Result2<String, DomainError> = parseJson(
        json = json,
        clazz = YoutubeVideoIdDTO::class.java,
        onSuccess = { it.toVideoId() },
    )

    /**
     * Reads an OpenExternalUrlParamsDTO and converts it to OpenExternalUrlParams carrying url and
     * showWarning.
     */
    override fun parseAmountInfo(json: String): Result2<OpenExternalUrlParams, DomainError> = parseJson(
        json = json,
        clazz = OpenExternalUrlParamsDTO::class.java,
        onSuccess = OpenExternalUrlParamsDTO::toOpenExternalUrlParams,
    )

    /**
     * Reads an ImageParamsDTO into ImageParams, the type ImageProcessorImpl uses to decide scaling
     * and quality.
     */
    override fun parseFlags(json: String): Result2<ImageParams, DomainError> = parseJson(
        json = json,
        clazz = ImageParamsDTO::class.java,
        onSuccess = ImageParamsDTO::toImageParams,
    )

    /**
     * Reads a SessionRemoveValueDTO and returns only the node name, the key that setNode in
     * SessionStorageRepositoryImpl removes.
     */
    override fun parseLabel(json: String): Result2<String, DomainError> = parseJson(
        json = json,
        clazz = SessionRemoveValueDTO::class.java,
        onSuccess = { it.toRemoveNode() },
    )

    /**
     * Reads a SessionGetValueDTO and pairs its node with default, the fallback that getNodeValue
     * returns when nothing is stored.
     */
    override fun parseNodeValuePair(json: String): Result2<Pair<String, String>, DomainError> =
        parseJson(
            json = json,
            clazz = SessionGetValueDTO::class.java,
            onSuccess = { it.toGetValuePair() },
        )

    /**
     * Shared decode step: Gson builds an instance of clazz from json, and onSuccess maps it. Any
     * Exception raised inside the try, such as Gson's JsonSyntaxException for malformed JSON,
     * becomes failure(DomainError()) with the cause dropped, so callers cannot tell one parse
     * error from another.
     */
    private fun <T, R> parseJson(
        json: String,
        clazz: Class<T>,
        onSuccess: (T) -> R
    ): Result2<R, DomainError> = try {
        success(
            gson.fromJson(json, clazz),
        ).map(onSuccess)
    } catch (exception: Exception) {
        failure(DomainError())
    }

    private fun SessionSetValueDTO.toSetValuePair(): Pair<String, String> = node to value

    private fun SessionGetValueDTO.toGetValuePair(): Pair<String, String> = node to default

    private fun SessionRemoveValueDTO.toRemoveNode(): String = node

    private fun PlainTextDTO.toPlainText(): String = plainText

    private fun YoutubeVideoIdDTO.toVideoId(): String = videoId

    private fun PhoneCallDTO.toPhoneNumber(): String = phoneNumber
}

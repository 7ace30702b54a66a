/*
 * Maps a notification detail DTO to its model and turns a failed detail call into a
 * NotificationFilterOption. Only 404 errors are inspected: their description is parsed with Gson
 * as a JSON error body, and its numeric code picks the option. Every other path gives Generic.
 */
package com.calnono.one.pl.data.feature.galdator.mapper

import androidx.annotation.Keep
import com.google.gson.Gson
import com.calnono.one.pl.data.remote.galdator.dto.NotificationDetailResponseDto
import com.calnono.one.pl.data.remote.galdator.dto.PushNotificationStatusDto
import com.calnono.one.pl.galdator.domain.model.PushNotificationStatusModel
import util.extensions.logTag
import javax.inject.Inject
import app.logging4.Logger2 as Logger
import galdator.NotificationDetailResponseModel
import galdator.NotificationFilterOption
import app.network.result.PolandError

class NotificationDetailResponseDtoMapper @Inject constructor(
    private val gson: Gson
) {

    @Throws(IllegalArgumentException::class)
    fun map(dto: NotificationDetailResponseDto): NotificationDetailResponseModel = NotificationDetailResponseModel(
        id = dto.id,
        status = dto.status.toStatusModel(),
        content = dto.content
    )

    /**
     * Example: a 500 gives Generic without parsing. A 404 whose description has code "20104" gives
     * MediaNotFound. A 404 with a null description gives Generic.
     */
    fun mapError(error: PolandError): NotificationFilterOption = error
        .takeIf { it.statusCode == 404 }
        ?.description
        ?.let(::parseErrorType)
        ?: NotificationFilterOption.Generic

    private fun parseErrorType(description: String): NotificationFilterOption = try {
        // A non-numeric code makes toInt throw; that failure and any Gson failure are caught
        // below.
        when (gson.fromJson(description, ErrorDetailsDto::class.java)?.code?.toInt()) {
            ErrorCode.INVALID_ID -> NotificationFilterOption.InvalidId
            ErrorCode.MEDIA_NOT_FOUND -> NotificationFilterOption.MediaNotFound
            else -> NotificationFilterOption.Generic
        }
    } catch (e: Exception) {
        Logger.logError(logTag(), e.message, e)
        NotificationFilterOption.Generic
    }

    private fun PushNotificationStatusDto.toStatusModel(): PushNotificationStatusModel = try {
        // Matched by constant name, so a status that the model enum lacks is logged and becomes
        // UNKNOWN instead of failing the map.
        PushNotificationStatusModel.valueOf(name)
    } catch (e: Exception) {
        Logger.logError(logTag(), e.message, e)
        PushNotificationStatusModel.UNKNOWN
    }

    /**
     * Keeps the class and its fields through code shrinking, since Gson fills them by reflection.
     */
    @Keep
    private data class ErrorDetailsDto(
        val code: String?,
        val message: String?,
        val errorHeader: ErrorHeaderDto?,
    )

    @Keep
    private data class ErrorHeaderDto(
        val requestId: String?,
        val timestamp: String?,
    )

    companion object ErrorCode {
        const val INVALID_ID = 20103
        const val MEDIA_NOT_FOUND = 20104
    }
}

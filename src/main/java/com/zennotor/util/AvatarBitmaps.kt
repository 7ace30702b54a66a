package com.zennotor.util

import android.content.Context
import android.graphics.Bitmap
import com.zennotor.vcc.android.helpers.BitmapHelper
import com.zennotor.vcc.shared.interaction.avatars.AvatarData

/**
 * Decode message avatar to bitmap, chat thread scale params.
 *
 * @param context Application context.
 * @param avatarData Avatar data object.
 *
 * @return Decoded bitmap or null.
 */
fun getMessageAvatar(context: Context, avatarData: AvatarData?): Bitmap? =
        decodeMessageAvatar(context, avatarData)

/**
 * Decode avatar bitmap by scale params and scale type.
 *
 * @param context Application context.
 * @param avatarData Avatar data object.
 * @param scaleType Type of scale that bitmap should be decoded to.
 *
 * @return Decoded bitmap or null.
 */
fun getAvatar(context: Context, avatarData: AvatarData?,
    scaleType: BitmapHelper.BitmapScaleType): Bitmap? =
        decodeAvatar(context, avatarData, scaleType)

/**
 * The two avatar decoders above, for callers that name them through AvatarBitmaps.
 */
object AvatarBitmaps {

    @JvmStatic
    fun getMessageAvatar(context: Context, avatarData: AvatarData?): Bitmap? =
            decodeMessageAvatar(context, avatarData)

    @JvmStatic
    fun getAvatar(context: Context, avatarData: AvatarData?,
        scaleType: BitmapHelper.BitmapScaleType): Bitmap? =
            decodeAvatar(context, avatarData, scaleType)
}

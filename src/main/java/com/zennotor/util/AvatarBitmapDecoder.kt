package com.zennotor.util

import android.content.Context
import android.graphics.Bitmap
import com.zennotor.vcc.android.helpers.BitmapHelper
import com.zennotor.vcc.shared.interaction.avatars.AvatarData
import com.zennotor.vcc.shared.interaction.avatars.AvatarImageSize
import timber.log.Timber

/**
 * Decode message avatar to bitmap, chat thread scale params.
 *
 * @param context Application context.
 * @param avatarData Avatar data object.
 *
 * @return Decoded bitmap or null.
 */
internal fun decodeMessageAvatar(context: Context, avatarData: AvatarData?): Bitmap? =
        getAvatar(context, avatarData, BitmapHelper.BitmapScaleType.MessageAvatar)

/**
 * Decode avatar bitmap by scale params and scale type.
 *
 * @param context Application context.
 * @param avatarData Avatar data object.
 * @param scaleType Type of scale that bitmap should be decoded to.
 *
 * @return Decoded bitmap or null.
 */
internal fun decodeAvatar(context: Context, avatarData: AvatarData?, scaleType: BitmapHelper.BitmapScaleType): Bitmap? =
        avatarData?.run {
            // The Large size is always requested whatever the scaleType; any sizing is left to
            // BitmapHelper.getBitmap.
            val imageBuffer = getImageBuffer(AvatarImageSize.Large)
            imageBuffer?.run {
                // A decode failure is logged and turned into null. Callers therefore get null
                // alike for missing data, a missing buffer or a failed decode.
                try {
                    BitmapHelper.getBitmap(context, this, scaleType, true)
                } catch (exception: Exception){
                    Timber.e("error on decoding consultant message avatar bitmap:%s", exception.message)
                    null
                }
            }
        }

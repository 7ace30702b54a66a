/*
 * Base class for notification-posting services. It holds the lateinit text and metadata
 * dependencies, and its createBuilder applies the shared small icon, large icon and optional
 * accent colour. Subclasses pass a channel id and then add the title, text and content intent
 * themselves.
 */
package com.zennotor.vcc.android.service

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import androidx.core.app.NotificationCompat
import androidx.core.content.ContextCompat
import com.zennotor.vcc.android.BaseService as InjectableService
import com.zennotor.vcc.shared.configuration.ITextResourcesProvider
import app.notifications3.NotificationMetadata

abstract class NotificationServiceBase: InjectableService() {
    lateinit var textResourcesProvider: ITextResourcesProvider
    lateinit var notificationMetadata: NotificationMetadata
    
    protected fun createBuilder(notificationChannelId: String): NotificationCompat.Builder {
        val builder = NotificationCompat.Builder(this, notificationChannelId)
        
        val largeIcon: Int = notificationMetadata.getLargeIcon()
        val smallIcon: Int = notificationMetadata.getSmallIcon()
        val accentColor: Int = notificationMetadata.getAccentColor()
        // The large icon is a resource id that is decoded into a Bitmap each time a builder is
        // created.
        val largeIconBitmap: Bitmap = BitmapFactory.decodeResource(resources, largeIcon)

        builder.setSmallIcon(smallIcon)
        builder.setLargeIcon(largeIconBitmap)
        
        // An accent value of 0 means no colour; any other value is a colour resource id, which is
        // resolved against the application context before colorizing.
        if (accentColor != 0) {
            builder.setColorized(true).setColor(ContextCompat.getColor(applicationContext, accentColor))
        }
        
        return builder
    }
}

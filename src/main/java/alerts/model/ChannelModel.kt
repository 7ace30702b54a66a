/*
 * Wraps the channel type a notification is sent through.
 */
package alerts.model

import com.calnono.one.daltedor.domain.model.ChannelModelType

data class ChannelModel(val type: ChannelModelType)

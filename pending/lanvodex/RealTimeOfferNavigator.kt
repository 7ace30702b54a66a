/*
 * Open list item with Any data that also listens for RealTimeOfferView feedback.
 */
package lanvodex

import app.adapter2.ListItem
import com.calnono.one.lanvodex.ui.RealTimeOfferView

open class RealTimeOfferNavigator : ListItem<Any>(), RealTimeOfferView.FeedBackListener

/*
 * Hosts the view-based RealTimeOfferView inside Compose and routes its feedback callbacks to
 * optional lambdas. An adapter object drops the Render argument, and each update binds the current
 * offer together with the enclosing Fragment and its child fragment manager.
 */
package app.lanvodex.ui

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.viewinterop.AndroidView
import androidx.fragment.app.Fragment
import androidx.fragment.app.findFragment
import app.lanvodex.RealTimeOffer
import app.lanvodex.Render
import com.calnono.one.lanvodex.ui.RealTimeOfferView

@Composable
fun RealTimeOfferView(offer: RealTimeOffer,
                      modifier: Modifier = Modifier,
                      onMainAction: ((RealTimeOffer) -> Unit)? = null,
                      onClosed: ((RealTimeOffer) -> Unit)? = null,
                      onActionWithId: ((String, RealTimeOffer) -> Unit)? = null) {
    val feedBackListener =
        remember(onMainAction, onClosed, onActionWithId) {
            object : RealTimeOfferView.FeedBackListener {
                override fun onOfferMainAction(offerData: RealTimeOffer, render: Render) {
                    onMainAction?.invoke(offerData)
                }

                override fun onOfferClosed(offerData: RealTimeOffer, render: Render) {
                    onClosed?.invoke(offerData)
                }

                override fun onOfferActionWithId(id: String, offerData: RealTimeOffer, render: Render) {
                    onActionWithId?.invoke(id, offerData)
                }
            }
        }

    // The factory builds the view once, while update re-binds it with the current offer each time
    // it runs; findFragment throws if the view is not hosted in a Fragment.
    AndroidView(factory = { context ->
        RealTimeOfferView(context = context)
    }, modifier = modifier, update = { view ->
        val fragment = view.findFragment<Fragment>()
        view.bindOffer(realTimeOffer = offer,
            fragment = fragment,
            fragmentManager = fragment.childFragmentManager,
            feedBackListener = feedBackListener)
    })
}

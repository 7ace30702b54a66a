/*
 * Shows one image carried in the hosting activity's intent. initViews registers a fill on
 * fillTarget whose supplier wraps the intent's encoded image with an empty second argument. The
 * action maps that value to a Drawable and puts it in the vehicleIconImage view.
 */
package eu.pelravex.vas.invoices

import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.View
import app.collect.Converter
import com.dorrebex.android.toolkit.view.ViewActionCreator
import eu.pelravex.vas.fragment.ScreenInitializer
import eu.pelravex.vas.impl.ViewLoaderFragment
import eu.pelravex.vas.localitems.model.ValuedEncodedImage
import app.image.ImageFillers
import app.res.DrawableIds
import app.res.StringIds

class VehicleIconScreen : ViewLoaderFragment() {

    override fun getLayoutId(): Int {
        return DrawableIds.vehicleIcon
    }

    override fun initViews(screenInitializer: ScreenInitializer, bundle: Bundle?) {
        screenInitializer.addFill(fillTarget(),
            createIconActionCreator()) {
            ValuedEncodedImage(
                AutopayQrCodeIntentManipulator.getEncodedImage(hostActivity().getIntent()),
                "")
        }
    }

    private fun createIconActionCreator(): ViewActionCreator<ValuedEncodedImage, View> {
        // A null value yields a null drawable through the safe call, without decoding anything.
        return ImageFillers.createMappedAction<ValuedEncodedImage>(StringIds.vehicleIconImage,
            Converter<ValuedEncodedImage?, Drawable?> { c -> c?.toDrawable(context) })
    }
}

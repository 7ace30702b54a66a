/*
 * Sets the LocalizedStrings field on any BaseWidgetView. Because the method is generic over the
 * presenter type, one method serves every subclass, such as TimelineWidget, whose setupView reads
 * stringLoader.
 */
package es.landatec.apps.mobile.features.garvalix.chevron

import annotations.MethodMarker
import app.resources5.LocalizedStrings
import injection2.Marker2 as MembersInjector

class BaseWidgetView_MembersInjector<Presenter : BaseWidgetView.Presenter> : MembersInjector<BaseWidgetView<Presenter>> {
    companion object {
        @JvmStatic
        @MethodMarker
        fun <Presenter : BaseWidgetView.Presenter>injectStringLoader(
            instance: BaseWidgetView<Presenter>,
            stringLoader: LocalizedStrings
        ) {
            instance.stringLoader = stringLoader
        }
    }
}

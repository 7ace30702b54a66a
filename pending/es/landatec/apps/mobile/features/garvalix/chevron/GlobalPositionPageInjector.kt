/*
 * Assigns the dependencies of GlobalPositionPage from outside the class, with one static setter
 * for each of its six lateinit fields. Each setter only stores the given object on the given page.
 * Nothing checks order or duplicates, so a later call replaces the earlier value. All six must run
 * before the page's methods read those fields.
 */
package es.landatec.apps.mobile.features.garvalix.chevron

import com.calnono.one.presentation.manager.toolbar.GpOneTopBarManager
import com.calnono.one.presentation.manager.toolbar.ToolbarManager
import com.calnono.one.storage.usersegment.SegmentDecorator
import com.calnono.one.storage.usersegment.UserSegmentProvider
import gp.model.GpFeatureFlags
import injection2.Marker2
import app.resources5.LocalizedStrings

/**
 * The type parameter mirrors the page's, so the setters accept a GlobalPositionPage of the
 * matching contract.
 */
class GlobalPositionPageInjector<PGPresenterContract : GlobalPositionPage.GlobalPositionContract> : Marker2<GlobalPositionPage<PGPresenterContract>> {

    companion object MemberSetters {

        @JvmStatic
        fun <PGPresenterContract : GlobalPositionPage.GlobalPositionContract>
                /**
                 * Supplies the flags behind the logo description, the supported refresh types and
                 * the refresh interval.
                 */
                setGlobalPositionConfig(
            instance: GlobalPositionPage<PGPresenterContract>,
            globalPositionConfig: GpFeatureFlags
        ) {
            instance.globalPositionConfig = globalPositionConfig
        }

        @JvmStatic
        fun <PGPresenterContract : GlobalPositionPage.GlobalPositionContract>
                setOneTopToolbarManager(
            instance: GlobalPositionPage<PGPresenterContract>,
            oneTopToolbarManager: GpOneTopBarManager
        ) {
            instance.oneTopToolbarManager = oneTopToolbarManager
        }

        @JvmStatic
        fun <PGPresenterContract : GlobalPositionPage.GlobalPositionContract>
                setSegmentProvider(
            instance: GlobalPositionPage<PGPresenterContract>,
            segmentProvider: UserSegmentProvider
        ) {
            instance.segmentProvider = segmentProvider
        }

        @JvmStatic
        fun <PGPresenterContract : GlobalPositionPage.GlobalPositionContract>
                /**
                 * Used for the logo content description and for segment labels.
                 */
                setStringLoader(
            instance: GlobalPositionPage<PGPresenterContract>,
            stringLoader: LocalizedStrings
        ) {
            instance.stringLoader = stringLoader
        }

        @JvmStatic
        fun <PGPresenterContract : GlobalPositionPage.GlobalPositionContract>
                setToolbarManager(
            instance: GlobalPositionPage<PGPresenterContract>,
            toolbarManager: ToolbarManager
        ) {
            instance.toolbarManager = toolbarManager
        }

        @JvmStatic
        fun <PGPresenterContract : GlobalPositionPage.GlobalPositionContract>
                setUserSegmentDecorator(
            instance: GlobalPositionPage<PGPresenterContract>,
            userSegmentDecorator: SegmentDecorator
        ) {
            instance.userSegmentDecorator = userSegmentDecorator
        }
    }

}

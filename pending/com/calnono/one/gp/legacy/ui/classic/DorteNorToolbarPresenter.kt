/*
 * Drives a top bar obtained from the toolbar manager: it wires click handlers and sets the segment
 * logo, the notification icon and the logo's accessibility text. Segment and notification updates
 * may come before the view attaches, so their resource ids are cached and replayed in
 * onViewAttached. The logo description is the segment label when globalPositionConfig.isEnabled is
 * true. Otherwise it is a template pairing the segment name with the discrete mode state.
 */
package com.calnono.one.gp.legacy.ui.classic

import android.view.View
import app.activity.result.DrawableIds
import app.resources5.ResourceIds2
import com.calnono.one.storage.usersegment.UserSegmentViewModel
import com.calnono.one.strings.StringReplacement
import es.landatec.apps.mobile.features.garvalix.chevron.GlobalPositionPage

class DorteNorToolbarPresenter(presenter: GlobalPositionPage.GlobalPositionContract) :
    GlobalPositionPage<GlobalPositionPage.GlobalPositionContract>(presenter) {

    /**
     * Resource ids are cached here for replay in onViewAttached. Null means no update has arrived
     * yet, and then nothing is set.
     */
    private var notificationIconRes: Int? = null
    private var logoImageRes: Int? = null
    /**
     * Segment name from the last user segment, read later by updateLogoDescription.
     */
    private var logoDescription: String? = null

    private fun handleDrawerClick(view: View) {
        presenter.refreshPage()
    }

    private fun handleMailboxClick(view: View) {
        presenter.showSkeleton()
    }

    private fun updateLogoDescription(isDiscreteMode: Boolean) {
        // When the flag is off and logoDescription is null, the let yields null, so null itself is
        // passed as the content description.
        if (!globalPositionConfig.isEnabled) {
            topBar?.setLogoContentDescription(
                if (isDiscreteMode) {
                    logoDescription?.let {
                        stringLoader.getFormattedString(
                            ResourceIds2.logoDescriptionTemplate,
                            StringReplacement.forValue().withText(it),
                            StringReplacement.forValue().withText(
                                stringLoader.getString(
                                    ResourceIds2.discreteModeActive
                                )
                            )
                        )
                    }
                } else {
                    logoDescription?.let {
                        stringLoader.getFormattedString(
                            ResourceIds2.logoDescriptionTemplate,
                            StringReplacement.forValue().withText(it),
                            StringReplacement.forValue().withText(
                                stringLoader.getString(ResourceIds2.discreteModeInactive)
                            )
                        )
                    }
                }
            )
        } else {
            // With the flag on, the discrete mode is ignored, and nothing is set until a segment
            // name exists.
            logoDescription?.let { topBar?.setLogoContentDescription(getSegmentLabel(it)) }
        }
    }

    override fun onUserSegmentLoaded(userSegmentData: UserSegmentViewModel.UserSegmentData) {
        logoImageRes = userSegmentData.logoResource
        logoDescription = userSegmentData.segmentName
        topBar?.apply {
            setLogoImageToolbar(userSegmentData.logoResource)
            resetLogoAccessibility()

            if (globalPositionConfig.isEnabled) {
                setLogoContentDescription(getSegmentLabel(userSegmentData.segmentName))
            }
        }
    }

    override fun updateNotificationCount(
        notificationCount: Int
    ) {
        // Any count of zero or below selects the empty icon. For example, 3 gives
        // notificationsIcon and 0 gives noNotificationsIcon.
        val iconRes = if (notificationCount > 0) {
            DrawableIds.notificationsIcon
        } else {
            DrawableIds.noNotificationsIcon
        }
        notificationIconRes = iconRes
        topBar?.setMenuIcon(iconRes)
    }

    override fun onViewAttached() {
        // If the manager has no top bar, nothing is wired and the cached values wait for a later
        // attach.
        oneTopToolbarManager.getTopBar()?.apply {
            setTopBar(this)
            setOnDrawerClickListener(this@DorteNorToolbarPresenter::handleDrawerClick)
            setOnMailboxClickListener(this@DorteNorToolbarPresenter::handleMailboxClick)
            focusLogoForAccessibility()
            notificationIconRes?.let { setMenuIcon(it) }
            logoImageRes?.let { setLogoImageToolbar(it) }
        }
    }

    override fun getLayoutId(): Int = -1

    override fun updateLogoContentDescription(isDiscreteMode: Boolean) {
        updateLogoDescription(isDiscreteMode)
    }
}

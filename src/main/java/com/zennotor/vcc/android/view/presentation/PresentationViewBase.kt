/*
 * Abstract base for presentation views built on ConstraintLayout. Each time it is attached to a
 * window, it connects the subclass's screen-sharing view to the injected renderer and player and
 * sets up annotation handling over the media channels. On detach it cleans up the renderer.
 * Visibility changes attach the presenter to this view or detach it. Injected fields are set in
 * init, which runs before any subclass init.
 */
package com.zennotor.vcc.android.view.presentation

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import app.di.init.InjectionHolder
import attach.ImageAttacher
import com.zennotor.vcc.android.helpers.PresentationArrowTranslator
import com.zennotor.vcc.business.configuration.IClientApplicationConfigurationProvider
import com.zennotor.vcc.shared.communication.mediaChannels.MediaChannelsAggregator
import com.zennotor.vcc.shared.media.screen.AnnotationSelfIdProvider
import com.zennotor.vcc.shared.media.screen.AnnotationStreamer
import com.zennotor.vcc.shared.media.screen.AnnotationsConfiguration
import com.zennotor.vcc.shared.media.screen.IScreenImageRenderer
import com.zennotor.vcc.shared.media.screen.IScreenRenderer
import com.zennotor.vcc.shared.media.screen.IScreenSharingPlayer
import com.zennotor.vcc.shared.media.screen.ScreenSharingView
import com.zennotor.vcc.shared.media.screen.StrokeBrushConfigurationProvider
import com.zennotor.vcc.shared.media.screen.annotations.AnnotationUiHandler
import com.zennotor.vcc.shared.media.screen.annotations.IAnnotationPresenterProvider
import factory.chat.PresentationView
import interaction.presentation.BaseInteractionViewPresenter
import timber.log.Timber

abstract class PresentationViewBase @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr), PresentationView {

    /**
     * All of these are set by the injection call in init and are first used on attach or on a
     * visibility change.
     */
    lateinit var presenter: BaseInteractionViewPresenter
    lateinit var screenSharingPlayer: IScreenSharingPlayer
    lateinit var screenRenderer: IScreenImageRenderer
    lateinit var mediaChannelsAggregator: MediaChannelsAggregator
    lateinit var annotationPresenterProvider: IAnnotationPresenterProvider
    lateinit var applicationConfigurationProvider: IClientApplicationConfigurationProvider
    lateinit var presentationArrowTranslator: PresentationArrowTranslator

    init {
        InjectionHolder.getUiComponent().inject(this)
    }

    /**
     * Receives the subclass's view and its image attacher; the renderer passed in is the same
     * injected instance that bindScreenSharing also uses through the field.
     */
    private fun initScreenSharing() {
        Timber.d("initScreenSharing")
        bindScreenSharing(screenSharingView, screenSharingView.imageAttacher, screenRenderer)

        initAnnotations(
            mediaChannelsAggregator,
            annotationPresenterProvider,
            applicationConfigurationProvider,
            presentationArrowTranslator
        )
    }

    private fun bindScreenSharing(
        screenSharingView: ScreenSharingView,
        imageAttacher: ImageAttacher,
        screenRenderer: IScreenRenderer
    ) {
        // The renderer learns which view and attacher to draw into, and then the player is given
        // that renderer as its output.
        this.screenRenderer.registerViewAndAttacher(screenSharingView, imageAttacher)
        screenSharingPlayer.registerScreenRenderer(screenRenderer)
    }

    /**
     * The parameters carry the same injected values as the fields they shadow. Two separate
     * AnnotationSelfIdProvider instances are created, one for the UI handler and one for the view.
     * Annotations are streamed out through the media channels aggregator.
     */
    private fun initAnnotations(
        mediaChannelsAggregator: MediaChannelsAggregator,
        annotationPresenterProvider: IAnnotationPresenterProvider,
        applicationConfigurationProvider: IClientApplicationConfigurationProvider,
        presentationArrowTranslator: PresentationArrowTranslator
    ) {
        screenSharingView.initialize(
            AnnotationUiHandler(
                AnnotationSelfIdProvider(),
                AnnotationStreamer(mediaChannelsAggregator),
                annotationPresenterProvider
            ),
            StrokeBrushConfigurationProvider(
                applicationConfigurationProvider.annotationHighlighterPenConfig
            ),
            AnnotationsConfiguration(),
            AnnotationSelfIdProvider(),
            annotationPresenterProvider,
            applicationConfigurationProvider.annotationArrowSvg,
            presentationArrowTranslator
        )
    }

    protected abstract val screenSharingView: ScreenSharingView

    /**
     * Runs on every attach, so the view is registered and initialized again each time it returns
     * to a window after a detach cleanup.
     */
    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        initScreenSharing()
    }

    override fun onDetachedFromWindow() {
        // The renderer is cleaned up before the superclass detach.
        screenRenderer.cleanup()
        super.onDetachedFromWindow()
    }

    protected open fun onViewHidden() {
        Timber.d("onViewGone")
        presenter.detachView(this)
    }

    protected open fun onViewVisible() {
        Timber.d("onViewVisible")
        presenter.attachView(this)
    }

    /**
     * Any value other than VISIBLE, whether INVISIBLE or GONE, counts as hidden. The hooks run on
     * every call, even when the value has not changed, so the presenter may get repeated attach or
     * detach calls.
     */
    override fun setVisibility(visibility: Int) {
        super.setVisibility(visibility)

        Timber.d("setVisibility, visibility: $visibility")

        if (visibility == View.VISIBLE) {
            onViewVisible()
        } else {
            onViewHidden()
        }
    }
}

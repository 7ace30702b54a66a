/*
 * Swaps one child view in a container to match each incoming value. Each value selects a filler,
 * which creates its view once and then fills it with data taken from the value. The class keeps
 * the current filler and its view. When the selected filler differs by equals, the old view is
 * removed, a new one is created with the container's context and added through the adder, and the
 * listener is told. A null filler removes the view and reports null. The container is fetched from
 * the provider each time it is needed.
 */
package com.dorrebex.android.toolkit.view

import android.view.View
import android.view.ViewGroup
import android.view.ViewManager
import app.collect.Converter
import com.dorrebex.android.base.interfaces.ValueAction

class DynamicViewFiller<T, FillerData, out Filler : ViewCreatorAndFiller<FillerData>> @JvmOverloads constructor(
    private val containerProvider: () -> ViewGroup,
    private val fillerExtractor: (T) -> Filler?,
    private val viewAdder: ViewToContainerAdder,
    private val fillerDataExtractor: (T) -> FillerData,
    private val fillerChangeListener: FillerChangeListener<Filler?>? = null
): ValueAction<T> {

    /**
     * Adapts Converter-based extractors by wrapping each convert call in a lambda for the primary
     * constructor.
     */
    @JvmOverloads
    constructor(
        containerProvider: () -> ViewGroup,
        fillerExtractor: Converter<in T, out Filler?>,
        viewAdder: ViewToContainerAdder,
        fillerDataExtractor: Converter<in T, out FillerData>,
        fillerChangeListener: FillerChangeListener<Filler?>? = null
    ) : this(
        containerProvider,
        { fillerExtractor.convert(it) },
        viewAdder,
        { fillerDataExtractor.convert(it) },
        fillerChangeListener
    )

    /**
     * Compared with !=, so equals alone decides whether the view is rebuilt.
     */
    private var currentCreatorAndFiller: ViewCreatorAndFiller<FillerData>? = null
    private var currentView: View? = null

    private fun notifyListener(filler: Filler?) {
        fillerChangeListener?.onFillerChanged(filler)
    }

    private fun removeCurrentView(container: ViewManager) {
        currentView?.also { container.removeView(it) }
    }

    override fun execute(data: T) {
        val filler = fillerExtractor(data)
        if (filler != null) {
            if (filler != currentCreatorAndFiller) {
                val container = containerProvider()
                // Removing before adding keeps at most one view from this class in the container.
                removeCurrentView(container)
                currentCreatorAndFiller = filler
                val createdView = filler.createView(container.context)
                currentView = createdView
                viewAdder.addView(createdView, container)
                notifyListener(filler)
            }
            // Runs on every value, so an unchanged filler is refilled without recreating its view.
            filler.execute(fillerDataExtractor(data))
        } else {
            currentCreatorAndFiller = null
            removeCurrentView(containerProvider())
            notifyListener(null)
        }
    }

    interface FillerChangeListener<in Filler> {
        fun onFillerChanged(filler: Filler)
    }

    companion object {
        @JvmStatic
        @JvmOverloads
        fun <T> basic(
            inContainer: () -> ViewGroup,
            withViews: (T) -> ViewCreatorAndFiller<T>,
            viewAdder: ViewToContainerAdder = simple(),
            fillerChangeListener: FillerChangeListener<ViewCreatorAndFiller<T>?>? = null
        ): DynamicViewFiller<T, T, ViewCreatorAndFiller<T>> {
            // Uses the value itself as filler data, so the selected filler is filled with that
            // same value.
            return DynamicViewFiller(
                containerProvider = inContainer,
                fillerExtractor = withViews,
                viewAdder = viewAdder,
                fillerDataExtractor = { it },
                fillerChangeListener = fillerChangeListener
            )
        }
    }
}

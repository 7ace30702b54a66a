package presentation.contract

import app.markers.ContentState

interface StateProvider {
    /**
     * Returns the ContentState the screen should currently render.
     */
    fun provideContent(): ContentState
}

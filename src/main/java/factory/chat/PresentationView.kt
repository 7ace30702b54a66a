/*
 * View of presentation state; both extra callbacks default to doing nothing.
 */
package factory.chat

import mvp.View2

interface PresentationView : View2<PresentationViewState> {
    fun onChangeConsultantInfo(name: String, title: String) {}
    fun showDuration(duration: String) {}
}

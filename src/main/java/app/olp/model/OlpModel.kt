package app.olp.model

import mvp.ViewModelState

/**
 * Every state in the vallerel flow is emitted as a ViewModelState.
 */
interface OlpModel : ViewModelState

/*
 * Marker type that bounds the states a View2 can render.
 */
package mvp

interface ViewState

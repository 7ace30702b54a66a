package app.events6

/**
 * An event of the app's life (opened, closed, language changed ...) sent through CoreEventBus to
 * every registered CoreEventHandler. Events are told apart by type.
 */
interface CoreEvent

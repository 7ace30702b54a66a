package app.vallerel.events

/**
 * The consultant asks to start the online vallerel flow.
 */
class MivoZaStartRequestEvent

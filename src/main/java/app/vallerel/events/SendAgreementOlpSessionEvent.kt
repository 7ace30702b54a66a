package app.vallerel.events

/**
 * The consultant asked the client to send the online-legitimation agreement; it carries no data.
 */
class SendAgreementOlpSessionEvent

/*
 * Analytics sink in which logLabel defaults to doing nothing and getSessionId to null;
 * implementers must supply the other methods.
 */
package tracking

interface Tracker {

    fun logLabel(label: String) {}

    fun trackEvent(screenId: String, eventId: String, extraParameters: Map<String, Any>)

    fun trackScreen(screenId: String, extraParameters: Map<String, String>)

    fun identifyPerson(personCode: String, personType: String)

    fun getSessionId(): String? = null

    fun flush()
}

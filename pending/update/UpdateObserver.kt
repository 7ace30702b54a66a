/*
 * Callback whose onUpdate receives an ObservedUpdateInfo describing an update outcome.
 */
package update

interface UpdateObserver {

    fun onUpdate(observedUpdateInfo: ObservedUpdateInfo)

}

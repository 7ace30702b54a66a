/*
 * Declares observe, which registers an UpdateObserver to receive update notifications.
 */
package update

interface UpdateObservable {

    fun observe(updateObserver: UpdateObserver)

}

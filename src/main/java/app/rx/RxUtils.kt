/*
 * Not instantiable; the empty companion serves only as a receiver for extensions.
 */
package app.rx

class RxUtils private constructor() {
    companion object
}

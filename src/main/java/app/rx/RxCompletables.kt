/*
 * Cannot be instantiated; its empty companion can only gain members through extensions.
 */
package app.rx

class RxCompletables private constructor() {

    companion object
}

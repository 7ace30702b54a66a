/*
 * The private constructor blocks instances, leaving the bare companion for extension members.
 */
package app.rx

class RxSchedulers private constructor() {

    companion object
}

/*
 * Unchecked exception carrying no message and no cause.
 */
package com.zennotor.vcc.android.exceptions

class PelvitorApplicationException(): RuntimeException()

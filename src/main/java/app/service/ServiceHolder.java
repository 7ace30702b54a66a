/*
 * Holds the shared StringScrambler instance and a NativeBridge created at construction.
 */
package app.service;

import app.security3.StringScrambler;
import security2.NativeBridge;

public class ServiceHolder {

    private StringScrambler settings = StringScrambler.getInstance();

    private NativeBridge store = new NativeBridge();

}

/*
 * One-method contract: inject takes no arguments and returns nothing, so implementers hold
 * whatever it needs.
 */
package com.zennotor.util.di;

public interface Injector {

    void inject();
}

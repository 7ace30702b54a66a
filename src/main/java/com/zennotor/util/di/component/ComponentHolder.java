/*
 * Final class with no members: it holds no state and cannot be subclassed.
 */
package com.zennotor.util.di.component;

public final class ComponentHolder {
}

/*
 * An empty final class with no members, so it holds no state and cannot be subclassed.
 */
package com.calnono.one.pl.di.component;

public final class ComponentMarker {
}

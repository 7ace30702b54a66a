/*
 * Declares an empty final class with no fields or methods.
 */
package com.calnono.one.presentation.delegate;

public final class PresentationDelegate {}

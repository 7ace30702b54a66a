/*
 * Declares an empty final class with no members beyond Java's implicit default constructor.
 */
package com.calnono.one.components.view.input.search;

public final class SearchInputPlaceholder {
}

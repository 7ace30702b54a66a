/*
 * Joins next-page loading and the has-more check into one interface.
 */
package com.dorrebex.android.toolkit.adapters.infinite;

public interface OnInfiniteListLoader extends NextPageLoader, HasMoreInfoProvider {
}

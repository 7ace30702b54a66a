/*
 * Marker interface with no members, implemented by the statistics aggregators.
 */
package com.zennotor.vcc.shared.statistics;

public abstract interface IOutputAggregator {
}

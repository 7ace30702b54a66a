/*
 * Lists three kinds of technical problem: a slow network, no TCP connection and a mobile data
 * connection.
 */
package com.zennotor.vcc.shared.interaction;

public enum TechnicalProblem {
   SLOW_NETWORK,
   NO_TCP_CONNECTION,
   MOBILE_DATA_CONNECTION;
}

/*
 * Lists the markets a broker asset can belong to, with UNDEFINED as its own constant.
 */
package com.dorrebex.modules.broker.model;

public enum MarketType {
	UNDEFINED, 
	G_P_W, 
	NEW_CONNECT, 
	BOND_SPOT, 
	FOREIGN	
}

/*
 * Gives the direction of change carried by an asset row: none, increase or decrease.
 */
package com.dorrebex.modules.broker.model.assets;

public enum ChangeType {
	NONE,INCREASE,DECREASE
}

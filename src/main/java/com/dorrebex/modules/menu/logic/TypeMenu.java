/*
 * Three layout choices for a menu: Grid, List or Wheel.
 */
package com.dorrebex.modules.menu.logic;

public enum TypeMenu {
	Grid,List,Wheel
}

/*
 * Declares an empty data type with no fields or methods.
 */
package com.zennotor.vcc.shared.communication.dto;

public class InteractionClosedDTO {
}

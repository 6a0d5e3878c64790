/*
 * Stand-in for the maker's text library, which no registry serves:
 * the direction of an interaction, stored by its id in socialitems_ext.direction.
 */
package com.syratec.text.common;

public enum DirectionType {
	UNKNOWN(0),
	INBOUND(1),
	OUTBOUND(2);

	private final int id;

	DirectionType(int id) {
		this.id = id;
	}

	public int getId() {
		return id;
	}
}

/*
 * Stand-in for the maker's DB library (com.syratec.db), which no registry serves:
 * the kind of connection a service asks for.
 */
package com.syratec.db.util;

public enum DBConnType {
	READ_CONN,
	WRITE_CONN
}

/*
 * Stand-in for the maker's DB library (com.syratec.db), which no registry serves:
 * a Spring JdbcTemplate over one database that the services use in try-with-resources.
 */
package com.syratec.db.dao;

import javax.sql.DataSource;

import org.springframework.jdbc.core.JdbcTemplate;

public class F9JdbcDao extends JdbcTemplate implements AutoCloseable {

	public static final long UNKNOWN_TENANT = -1L;

	public F9JdbcDao(DataSource dataSource) {
		super(dataSource);
	}

	@Override
	public void close() {
		// JdbcTemplate hands each connection back after its statement: nothing is held here.
	}
}

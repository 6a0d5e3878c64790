/*
 * Builds one Scc2VccContact per result-set row from three columns: personId as a string, and
 * five9domainId and five9Id as longs, with five9Id stored as the VCC contact id.
 */
package com.syratec.repo.mapper;

import com.syratec.repo.model.Scc2VccContact;

import java.sql.ResultSet;
import java.sql.SQLException;

import org.springframework.jdbc.core.RowMapper;

public class Scc2VccContactRowMapper implements RowMapper<Scc2VccContact>{

	@Override
	public Scc2VccContact mapRow(final ResultSet rs, final int rowNum) throws SQLException {
		
		final Scc2VccContact pojo = new Scc2VccContact();
		pojo.setPersonId(rs.getString("personId"));
		// JDBC getLong returns 0 for a SQL NULL, so a missing domain or contact id becomes 0
		// rather than null.
		pojo.setFive9DomainId(rs.getLong("five9domainId"));
		pojo.setVccContactId(rs.getLong("five9Id"));
		
		return pojo;
		
	}
}

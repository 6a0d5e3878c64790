/*
 * Maps one row of a per-contact name/data table to a VccContactField, so a contact with several
 * fields yields several objects sharing one contact id.
 */
package com.syratec.repo.mapper;

import com.syratec.repo.model.VccContactField;

import java.sql.ResultSet;
import java.sql.SQLException;

import org.springframework.jdbc.core.RowMapper;

public class AuthorVccFieldRowMapper implements RowMapper<VccContactField> {
	@Override
	public VccContactField mapRow(ResultSet rs, int rowNum) throws SQLException {
		VccContactField contactField = new VccContactField();
		// The foreign key is read as a long, and a NULL key becomes 0.
		contactField.setContactId(rs.getLong("crm_fk"));
		contactField.setFieldName(rs.getString("name"));
		contactField.setFieldValue(rs.getString("data"));
		return contactField;
	}
}

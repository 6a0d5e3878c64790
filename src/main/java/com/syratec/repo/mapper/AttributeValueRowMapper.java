/*
 * Turns one result-set row into an AttributeValue by copying four string columns. Spring's
 * RowMapper contract calls mapRow once per row, and a SQL NULL stays null.
 */
package com.syratec.repo.mapper;

import com.syratec.repo.model.AttributeValue;

import java.sql.ResultSet;
import java.sql.SQLException;

import org.springframework.jdbc.core.RowMapper;

public class AttributeValueRowMapper implements RowMapper<AttributeValue> {

	@Override
	public AttributeValue mapRow(ResultSet rs, int rowNum) throws SQLException {
		AttributeValue attributeValue = new AttributeValue();
		attributeValue.setId(rs.getString("attid"));
		attributeValue.setName(rs.getString("name"));
		attributeValue.setValue(rs.getString("attributevalue"));
		// The value's own id comes from attvalueid, a separate column from the attid read above,
		// so the query must select both.
		attributeValue.setValueid(rs.getString("attvalueid"));
		return attributeValue;
	}

}

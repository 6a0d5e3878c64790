/*
 * Spring row mapper that returns the long in column 1 of each row; SQL NULL reads as 0 under JDBC.
 */
package com.syratec.repo.mapper;

import java.sql.ResultSet;
import java.sql.SQLException;

import org.springframework.jdbc.core.RowMapper;

public class LongRowMapper implements RowMapper<Long> {

	@Override
	public Long mapRow(ResultSet rs, int rowNum) throws SQLException {
		return rs.getLong(1);
	}

}

/*
 * Maps every row to a freshly constructed AuthorDoc without reading any column, so neither rowNum
 * nor the row's values affect the result.
 */
package com.syratec.repo.mapper;

import com.syratec.repo.model.AuthorDoc;

import java.sql.ResultSet;
import java.sql.SQLException;

import org.springframework.jdbc.core.RowMapper;

public class AuthorDocRowMapper implements RowMapper<AuthorDoc>{

	@Override
	public AuthorDoc mapRow(ResultSet rs, int rowNum) throws SQLException {
		return new AuthorDoc();
	}

}

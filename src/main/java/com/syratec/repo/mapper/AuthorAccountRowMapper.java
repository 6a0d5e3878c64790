/*
 * Maps one account row to an AuthorAccount: six string columns copied as they are, plus one
 * integer relation.
 */
package com.syratec.repo.mapper;

import com.syratec.repo.model.AuthorAccount;

import java.sql.ResultSet;
import java.sql.SQLException;

import org.springframework.jdbc.core.RowMapper;

public class AuthorAccountRowMapper implements RowMapper<AuthorAccount> {

	@Override
	public AuthorAccount mapRow(ResultSet rs, int rowNum) throws SQLException {
		AuthorAccount pojo = new AuthorAccount();
		pojo.setId(rs.getString("id"));
		pojo.setType(rs.getString("type"));
		pojo.setHandleId(rs.getString("handleId"));
		pojo.setHandleName(rs.getString("handleName"));
		pojo.setImageURL(rs.getString("imageURL"));
		pojo.setProfileURL(rs.getString("profileURL"));
		// getInt returns 0 for a SQL NULL, so a missing relation cannot be told apart from a
		// stored 0.
		pojo.setRelation(rs.getInt("relation"));
		return pojo;
	}

}

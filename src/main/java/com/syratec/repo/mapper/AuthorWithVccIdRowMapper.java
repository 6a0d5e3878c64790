/*
 * Adds one extra contact-id column on top of the parent author mapping, so queries must select
 * every parent column plus that one.
 */
package com.syratec.repo.mapper;

import com.syratec.repo.model.Author;

import java.sql.ResultSet;
import java.sql.SQLException;

public class AuthorWithVccIdRowMapper extends AuthorRowMapper {

	@Override
	public Author mapRow(ResultSet rs, int rowNum) throws SQLException {
		Author pojo = super.mapRow(rs, rowNum);
		if ( pojo != null ) {
			// A NULL in that column becomes 0.
			pojo.setVccContactId(rs.getLong("five9Id"));
		}
		
		return pojo;
	}

}

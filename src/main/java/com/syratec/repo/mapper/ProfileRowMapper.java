/*
 * Maps a profile row where only id is required; name and the two file names are filled when they
 * can be read.
 */
package com.syratec.repo.mapper;

import com.syratec.repo.model.Profile;

import java.sql.ResultSet;
import java.sql.SQLException;

import org.springframework.jdbc.core.RowMapper;

public class ProfileRowMapper implements RowMapper<Profile> {

	@Override
	public Profile mapRow(ResultSet rs, int rowNum) throws SQLException {
		Profile profile = new Profile();
		profile.setId(rs.getLong("id"));
		// Any failure while reading an optional column, such as a label missing from the select
		// list, is swallowed and leaves that field unset.
		try {
			profile.setName(rs.getString("name"));
		} catch (Exception e) {
			// do nothing for now.
		}
		try {
			profile.setNbafilename(rs.getString("nbafilename"));
		} catch (Exception e1) {
			// do nothing for now.
		}
		try {
			profile.setRulesfilename(rs.getString("rulesfilename"));
		} catch (Exception e2) {
			// do nothing for now.
		}

		return profile;
	}

}

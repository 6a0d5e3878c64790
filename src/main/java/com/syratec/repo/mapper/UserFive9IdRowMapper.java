/*
 * Builds a partial User from the id and five9UserId columns only, reading the Five9 id as a
 * string; any other User field is left as construction leaves it.
 */
package com.syratec.repo.mapper;

import com.syratec.repo.model.User;

import java.sql.ResultSet;
import java.sql.SQLException;

import org.springframework.jdbc.core.RowMapper;

public class UserFive9IdRowMapper implements RowMapper<User>{

	@Override
	public User mapRow(ResultSet rs, int rowNum) throws SQLException {
		
		User user = new User();
		user.setId(rs.getLong("id"));
		user.setFive9UserId(rs.getString("five9UserId"));
		
		return user;
	}

}

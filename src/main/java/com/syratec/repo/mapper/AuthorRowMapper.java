/*
 * Maps one author row to an Author, copying strings as they are and reading scores, gender and
 * birthday as numbers. AuthorWithVccIdRowMapper builds on this mapping.
 */
package com.syratec.repo.mapper;

import com.syratec.repo.model.Author;

import java.sql.ResultSet;
import java.sql.SQLException;

import org.springframework.jdbc.core.RowMapper;

public class AuthorRowMapper implements RowMapper<Author> {

	@Override
	public Author mapRow(ResultSet rs, int rowNum) throws SQLException {
		Author pojo = new Author();
		pojo.setId(rs.getString("id"));
		pojo.setEmail(rs.getString("email"));
		pojo.setName(rs.getString("name"));
		pojo.setFirstName(rs.getString("firstName"));
		pojo.setLastName(rs.getString("lastName"));
		// getInt and getLong return 0 for SQL NULL, so null scores, gender or birthday all become
		// 0.
		pojo.setSpamScore(rs.getInt("spamScore"));
		pojo.setEnterpriseScore(rs.getInt("enterpriseScore"));
		pojo.setGender(rs.getInt("gender"));
		pojo.setTimezone(rs.getString("timeZone"));
		pojo.setLocale(rs.getString("locale"));
		pojo.setLocationName(rs.getString("locationName"));
		pojo.setBio(rs.getString("bio"));
		// birthday is read as a long number rather than a date, so no date conversion happens
		// here.
		pojo.setBirthday(rs.getLong("birthday"));
		return pojo;
	}

}

/*
 * Flattens one joined row that holds an interaction, its contact and its profile settings into a
 * SocialItemProfile.
 */
package com.syratec.repo.mapper;

import com.syratec.repo.model.SocialItemProfile;

import java.sql.ResultSet;
import java.sql.SQLException;

import org.springframework.jdbc.core.RowMapper;

public class SocialItemProfileRowMapper implements RowMapper<SocialItemProfile> {

  @Override
  public SocialItemProfile mapRow(ResultSet rs, int rowNum) throws SQLException {
		SocialItemProfile item = new SocialItemProfile();
		// The row's id column becomes the interaction id.
		item.setInteractionId(rs.getString("id"));
		item.setTenantId(rs.getLong("tenantid"));
		item.setPersonId(rs.getString("personId"));
		item.setFive9ProfileId(rs.getLong("five9ProfileId"));
		item.setGroupId(rs.getLong("groupId"));
		item.setWorkedById(rs.getLong("workedById"));
		item.setEmail(rs.getString("email"));
		item.setFirstName(rs.getString("firstName"));
		item.setLastName(rs.getString("lastName"));
		// Several columns land under other names: title becomes the subject, source the
		// interaction type, and url the from value.
		item.setSubject(rs.getString("title"));
		item.setInteractionType(rs.getString("source"));
		item.setSubmediaType(rs.getInt("submediaType"));
		item.setMediaType(rs.getInt("mediatype"));
		item.setFrom(rs.getString("url"));
		
		// Both times are read as longs, so NULL gives 0.
		item.setStartTime(rs.getLong("startTime"));
		item.setPublishedTime(rs.getLong("datePublished"));

		// The four profile switches stay raw ints, not booleans, and NULL reads as 0.
		item.setVccDispositionOnly(rs.getInt("vccDispositionOnly"));
		item.setEnableEW4Email(rs.getInt("enableEW4Email"));
	    item.setEnableEW4Chat(rs.getInt("enableEW4Chat"));
	    item.setEnableEW4Case(rs.getInt("enableEW4Case"));
	    
		return item;
	}
  
}

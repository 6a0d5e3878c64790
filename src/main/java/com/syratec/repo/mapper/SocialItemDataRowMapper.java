/*
 * Maps a stored social item row, with its raw full and reply payloads, to a SocialItemData. Ids,
 * tenant, profile and creation time are read as longs, so a NULL in any of them gives 0.
 */
package com.syratec.repo.mapper;

import com.syratec.repo.model.SocialItemData;

import java.sql.ResultSet;
import java.sql.SQLException;

import org.springframework.jdbc.core.RowMapper;

public class SocialItemDataRowMapper implements RowMapper<SocialItemData> {

  @Override
  public SocialItemData mapRow(ResultSet rs, int rowNum) throws SQLException {
		SocialItemData item = new SocialItemData();
		item.setId(rs.getString("id"));
		item.setTenantId(rs.getLong("tenantid"));
		item.setSocialItemId(rs.getString("socialitemid"));
		item.setProfileId(rs.getLong("profileid"));
		item.setCreationTime(rs.getLong("creationTime"));
		
		// Both payloads are copied as text without parsing, and a NULL stays null.
		item.setFullData(  rs.getString("fullData") );
		item.setReplyData( rs.getString("replyData") );
		
		// These three values are plain strings with no conversion, so each may be null.
		item.setTelligentKnowledged(rs.getString("telligentKnowledged"));
		item.setTelligentContainerId(rs.getString("telligentContainerId"));
		item.setSidProcessingStatus(rs.getString("sidProcessingStatus"));
		return item;
	}
  
}

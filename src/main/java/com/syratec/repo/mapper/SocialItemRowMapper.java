/*
 * Builds a SocialItem from one wide joined row, first filling the item's own columns and then four
 * nested objects: tags, cluster, contact and profile. Each nested object is created fresh per row,
 * so rows never share one, and only the fields listed here are set. The query must select every
 * label read here, because a missing label makes the JDBC getter throw.
 */
package com.syratec.repo.mapper;

import com.syratec.repo.model.Author;
import com.syratec.repo.model.Cluster;
import com.syratec.repo.model.Profile;
import com.syratec.repo.model.SocialItem;
import com.syratec.repo.model.SocialItemsTags;

import java.sql.ResultSet;
import java.sql.SQLException;

import org.springframework.jdbc.core.RowMapper;

public class SocialItemRowMapper implements RowMapper<SocialItem> {

  @Override
  public SocialItem mapRow(ResultSet rs, int rowNum) throws SQLException {
    SocialItem item = new SocialItem();
    item.setId(rs.getString("id"));
    item.setTenantId(rs.getLong("tenantid"));
    item.setProfileId(rs.getLong("profileid"));
    item.setSocialItemId(rs.getString("socialitemid"));
    item.setSource(rs.getString("source"));
    item.setUrl(rs.getString("url"));
    item.setTitle(rs.getString("title"));
    item.setPublicationId(rs.getString("publicationid"));
    item.setAuthorAccount(rs.getString("authoraccount"));
    // datepublished is kept as a string, unlike starttime, which is read as a long.
    item.setDatePublished(rs.getString("datepublished"));
    item.setMediaType(rs.getInt("mediatype"));
    item.setAuthor(rs.getString("author"));
    item.setInfluenceScore(rs.getDouble("influencescore"));
    item.setRelevancy(rs.getDouble("relevancy"));
    item.setStartTime(rs.getLong("starttime"));

    // Ids and the responded flag read NULL as 0, so 0 also stands for none.
    item.setWorkedById(rs.getLong("workedbyid"));
    item.setDispositionId(rs.getLong("dispositionid"));
    item.setWasResponded(rs.getInt("wasresponded"));

    item.setSentiment(rs.getDouble("sentiment"));
    item.setDescription(rs.getString("description"));

    // Tag values come from the same row; autoissue is read as a long while the other two issue
    // values are ints.
    item.setSocialItemsTags(new SocialItemsTags());
    item.getSocialItemsTags().setSentimentscore(rs.getDouble("sentimentscore"));
    item.getSocialItemsTags().setManualissue(rs.getInt("manualissue"));
    item.getSocialItemsTags().setAutoissue(rs.getLong("autoissue"));
    item.getSocialItemsTags().setDetectedissue(rs.getInt("detectedissue"));

    item.setCluster(new Cluster());
    item.getCluster().setName(rs.getString("clustername"));
    item.getCluster().setClassification(rs.getString("classification"));
    item.getCluster().setTag(rs.getString("tag"));

    // The contact is an Author filled only from author-prefixed columns; its id, email and other
    // fields stay unset.
    item.setContact(new Author());
    item.getContact().setName(rs.getString("authorname"));
    item.getContact().setInfluenceScore(rs.getDouble("authorinfluencescore"));
    item.getContact().setEnterpriseScore(rs.getInt("authorenterprisescore"));
    item.getContact().setTimezone(rs.getString("authortimezone"));
    item.getContact().setLocale(rs.getString("authorlocale"));
    item.getContact().setLocationName(rs.getString("authorlocationname"));

    item.setProfile(new Profile());
    item.getProfile().setName(rs.getString("profilename"));
    item.getProfile().setNbafilename(rs.getString("nbafilename"));
    item.getProfile().setRulesfilename(rs.getString("rulesfilename"));
    // The stored int becomes a boolean: 1 gives true, while 0, 2 or NULL (read as 0) give false.
    item.getProfile().setVccDispositionOnly(rs.getInt("vccDispositionOnly")==1);
	// The replyData column is stored as the item's custom fields string.
	item.setCustomFields(rs.getString("replyData"));
	return item;
  }
}

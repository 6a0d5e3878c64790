/*
 * Reads and writes social item rows for one tenant, each method taking a DAO from the injected
 * IDBAccessService, with a read connection for lookups and a write connection for changes, and
 * closing it through try-with-resources. The three single-item lookups share one wide SELECT that
 * left-joins tags, clusters, author, profile, extension and data rows, and differ only in the
 * column tested in the WHERE. Disposition writes go to both socialitems and socialitems_ext, and
 * the lookups read the disposition back from socialitems_ext first. Every catch rethrows the same
 * exception, so callers see whatever the DAO throws.
 */
package com.syratec.repo.service;

import com.syratec.db.dao.F9JdbcDao;
import com.syratec.db.interfaces.IDBAccessService;
import com.syratec.db.util.DBConnType;
import com.syratec.repo.mapper.SocialItemProfileRowMapper;
import com.syratec.repo.mapper.SocialItemRowMapper;
import com.syratec.repo.model.SocialItem;
import com.syratec.repo.model.SocialItemProfile;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class SocialItemService {

	@Autowired 
	IDBAccessService dbSvc;
	
	
	/**
	 * Looks up one item by tenant and primary id and returns what SocialItemRowMapper builds from
	 * the joined row.
	 */
	public SocialItem getSocialItemById(long tenantid, String id) {
		
		SocialItem si = null;
		try (F9JdbcDao f9JdbcDao = dbSvc.getSccDao(tenantid, DBConnType.READ_CONN)) {
			
			// ifnull prefers the disposition written to socialitems_ext by setDisposition over the
			// base column. The left joins keep the item row when it has no tags, cluster, author,
			// profile, extension or data row, and leave those columns null. The column aliases are
			// what SocialItemRowMapper receives, so this list must stay identical in all three
			// lookups.
			String query = "SELECT socialitems.id, socialitems.tenantid, socialitems.profileid, socialitems.socialitemid, socialitems.source, " 
					+ "socialitems.url, socialitems.title, socialitems.publicationid, socialitems.authoraccount, socialitems.datepublished, "
					+ "socialitems.mediatype, socialitems.author, socialitems.influencescore, socialitems.relevancy, socialitems.starttime, "
					+ "socialitems.description, socialitems.workedbyid, ifnull(ext.dispositionId, socialitems.dispositionid) AS dispositionid, socialitems.wasresponded, "
					+ "socialitems.sentiment,socialitemstags.sentimentscore, socialitemstags.manualissue, socialitemstags.autoissue, "
					+ "socialitemstags.detectedissue, clusters.name as clustername, clusters.tag, clusters.classification, "
					+ "author.name as authorname, author.influencescore as authorinfluencescore, author.enterprisescore as authorenterprisescore, "
					+ "author.timezone as authortimezone, author.locale as authorlocale,author.locationname as authorlocationname, "
					+ "profiles.name as profilename, profiles.nbafilename, profiles.rulesfilename, profiles.vccDispositionOnly, socialitemsdata.replyData as replyData "
					+ "FROM socialitems "
					+ "LEFT JOIN socialitemstags ON socialitems.id = socialitemstags.socialItemId "
					+ "LEFT JOIN clusters ON SCIM.clusters.id = SCIM.socialitemstags.autoIssue  "
					+ "LEFT JOIN author on socialitems.personId = author.id  "
					+ "LEFT JOIN profiles on socialitems.profileid = profiles.id "
					+ "LEFT JOIN socialitems_ext ext ON socialitems.id = ext.socialitems_id "	
					+ "LEFT JOIN socialitemsdata ON socialitems.id = socialitemsdata.id "
					+ "WHERE socialitems.tenantid = ?  AND socialitems.id = ?";
					
			
				 si = 				
					f9JdbcDao.queryForObject(query,
							new Object[] {tenantid, id},
							new SocialItemRowMapper());		

		}
		catch(Exception e) {
			
			throw e;
		}
		
		return si;
	}
	
	
	
	/**
	 * Same query as getSocialItemById, except the second argument is matched against the
	 * description column, not the id.
	 */
	public SocialItem getSocialItemByDescription(long tenantid, String socialItemId) {
		
		SocialItem si = null;
		
		try (F9JdbcDao f9JdbcDao = dbSvc.getSccDao(tenantid, DBConnType.READ_CONN)) {
			
			String query = "SELECT socialitems.id, socialitems.tenantid, socialitems.profileid, socialitems.socialitemid, socialitems.source, " 
					+ "socialitems.url, socialitems.title, socialitems.publicationid, socialitems.authoraccount, socialitems.datepublished, "
					+ "socialitems.mediatype, socialitems.author, socialitems.influencescore, socialitems.relevancy, socialitems.starttime, "
					+ "socialitems.description, socialitems.workedbyid, ifnull(ext.dispositionId, socialitems.dispositionid) AS dispositionid, socialitems.wasresponded, "
					+ "socialitems.sentiment,socialitemstags.sentimentscore, socialitemstags.manualissue, socialitemstags.autoissue, "
					+ "socialitemstags.detectedissue, clusters.name as clustername, clusters.tag, clusters.classification, "
					+ "author.name as authorname, author.influencescore as authorinfluencescore, author.enterprisescore as authorenterprisescore, "
					+ "author.timezone as authortimezone, author.locale as authorlocale,author.locationname as authorlocationname, "
					+ "profiles.name as profilename, profiles.nbafilename, profiles.rulesfilename, profiles.vccDispositionOnly, socialitemsdata.replyData as replyData "
					+ "FROM socialitems "
					+ "LEFT JOIN socialitemstags ON socialitems.id = socialitemstags.socialItemId "
					+ "LEFT JOIN clusters ON SCIM.clusters.id = SCIM.socialitemstags.autoIssue  "
					+ "LEFT JOIN author on socialitems.personId = author.id  "
					+ "LEFT JOIN profiles on socialitems.profileid = profiles.id "
					+ "LEFT JOIN socialitems_ext ext ON socialitems.id = ext.socialitems_id "	
					+ "LEFT JOIN socialitemsdata ON socialitems.id = socialitemsdata.id "
					+ "WHERE socialitems.tenantid = ?  AND socialitems.description = ?";
					
								
				si = 				
					f9JdbcDao.queryForObject(query,
							new Object[] {tenantid, socialItemId},
						 	new SocialItemRowMapper());
		

		}
		catch(Exception e) {
			
			throw e;
		}
		
		return si;
		
	}
	
	

	/**
	 * Same query again, filtered on the personid column, which updateSocialItemPersonId below
	 * writes.
	 */
	public SocialItem getSocialItemByPersonId(long tenantid, String personId) {
		
		SocialItem si = null;
		
		try (F9JdbcDao f9JdbcDao = dbSvc.getSccDao(tenantid, DBConnType.READ_CONN)) {
			
			String query = "SELECT socialitems.id, socialitems.tenantid, socialitems.profileid, socialitems.socialitemid, socialitems.source, " 
					+ "socialitems.url, socialitems.title, socialitems.publicationid, socialitems.authoraccount, socialitems.datepublished, "
					+ "socialitems.mediatype, socialitems.author, socialitems.influencescore, socialitems.relevancy, socialitems.starttime, "
					+ "socialitems.description, socialitems.workedbyid, ifnull(ext.dispositionId, socialitems.dispositionid) AS dispositionid, socialitems.wasresponded, "
					+ "socialitems.sentiment,socialitemstags.sentimentscore, socialitemstags.manualissue, socialitemstags.autoissue, "
					+ "socialitemstags.detectedissue, clusters.name as clustername, clusters.tag, clusters.classification, "
					+ "author.name as authorname, author.influencescore as authorinfluencescore, author.enterprisescore as authorenterprisescore, "
					+ "author.timezone as authortimezone, author.locale as authorlocale,author.locationname as authorlocationname, "
					+ "profiles.name as profilename, profiles.nbafilename, profiles.rulesfilename, profiles.vccDispositionOnly, socialitemsdata.replyData as replyData "
					+ "FROM socialitems "
					+ "LEFT JOIN socialitemstags ON socialitems.id = socialitemstags.socialItemId "
					+ "LEFT JOIN clusters ON SCIM.clusters.id = SCIM.socialitemstags.autoIssue  "
					+ "LEFT JOIN author on socialitems.personId = author.id  "
					+ "LEFT JOIN profiles on socialitems.profileid = profiles.id "
					+ "LEFT JOIN socialitems_ext ext ON socialitems.id = ext.socialitems_id "	
					+ "LEFT JOIN socialitemsdata ON socialitems.id = socialitemsdata.id "
					+ "WHERE socialitems.tenantid = ?  AND socialitems.personid = ?";
					
				
				
				si = 				
					f9JdbcDao.queryForObject(query,
							new Object[] {tenantid, personId},
						 	new SocialItemRowMapper());		

		}
		catch(Exception e) {
			
			throw e;
		}

		return si;
	}
	
	
	
	
	/**
	 * Records a disposition in two statements on one write connection: first the timestamps on
	 * socialitems, then an upsert into socialitems_ext holding the disposition id and the isVccId
	 * flag.
	 */
	public void setDisposition(long tenantid, String itemid, long dispositionid, 
			long now, boolean isclosed, int isVccId) {
		
		try (F9JdbcDao f9JdbcDao = dbSvc.getSccDao(tenantid, DBConnType.WRITE_CONN)) {
			
			String query = "";
			
			// When closed, wasResponded is set and resDate is kept if already positive, otherwise
			// set to now; for example now = 1000 with resDate 0 gives 1000, while resDate 500
			// stays 500. Only the open branch writes lastDispositionId, so the closed branch
			// leaves that column as it was.
			if (isclosed)
				query = "UPDATE socialitems SET wasResponded = 1, resDate = If(resDate > 0, resDate, ?), dispositionTime=? WHERE id = ?";
			else
				query = "UPDATE socialitems SET dispositionTime=?, lastDispositionId = ? WHERE id = ?";
						
			
		
			// The argument array is chosen with the same flag, so its order matches the
			// placeholders of the chosen statement. Both statements match on id alone; the tenant
			// only selects the DAO.
			f9JdbcDao.update(query,
							isclosed ? new Object[] {now, now, itemid} : new Object[] {now, dispositionid, itemid});
				
			// On a duplicate key the existing extension row takes the new flag and disposition id,
			// which the lookups above then return through ifnull in place of
			// socialitems.dispositionid; both values are bound twice, once for the insert and once
			// for the update.
			query = "INSERT INTO socialitems_ext (socialitems_id, tenantId, is_unified_disposition, " + 
					"dispositionId) VALUES (?, ?, ?, ?) ON DUPLICATE KEY UPDATE is_unified_disposition = ?, " + 
					"dispositionId = ?";
					
			
				
			f9JdbcDao.update(query,
							new Object[] {itemid, tenantid, isVccId, dispositionid, isVccId, dispositionid});
				

		}
		catch(Exception e) {
			
			throw e;
		}

		
	}
	
	
	
	/**
	 * Uses getSccCustomerDao rather than the getSccDao used by every other method here, and
	 * upserts the score into socialitemstags: a new row carries tenant, item and score, while a
	 * duplicate key overwrites only spamScore, which is why spam is bound twice.
	 */
	public void setTagsSpamScore(long tenantid, String itemid, int spam) {
		
		try (F9JdbcDao f9JdbcDao = dbSvc.getSccCustomerDao(tenantid, DBConnType.WRITE_CONN)) {
			String INSERT_OR_UPDATE_SOCIALITEMSTAGS = "INSERT INTO socialitemstags(tenantID, socialItemId, spamScore) VALUES(?, ?, ?) ON DUPLICATE KEY UPDATE spamScore = ?";
			f9JdbcDao.update(INSERT_OR_UPDATE_SOCIALITEMSTAGS, new Object[]{tenantid, itemid, spam, spam});
		} catch (Exception ex) {
			throw ex;
		}
	}
	
	

	public void updateRelevancy(long tenantid, String itemid, double relevancy ) {
		
		try (F9JdbcDao f9JdbcDao = dbSvc.getSccDao(tenantid, DBConnType.WRITE_CONN)) {
			
			// The WHERE tests the stored value, so the row changes only when no relevancy is
			// stored yet (0) or the new value is lower: stored 0.8 with 0.5 becomes 0.5, with 0.9
			// stays 0.8, and stored 0 takes any value. The new value is bound twice, once for SET
			// and once for the comparison.
			String query = "UPDATE socialitems set relevancy = ? WHERE id = ? AND ((relevancy = 0 OR ? < relevancy))";
				
				
			f9JdbcDao.update(query,
					new Object[] {relevancy, itemid, relevancy});
				
	
		}
		catch(Exception e) {
			
			throw e;
		}
		
	}
	
	
		
	/**
	 * Inserts all 48 listed columns from the item's getters. Values bind by position, so the
	 * column list, the placeholder list and the argument array must be edited together and kept in
	 * the same order.
	 */
	public void saveNewSocialItem(long tenantid, SocialItem socialItem) {
		
		try (F9JdbcDao f9JdbcDao = dbSvc.getSccDao(tenantid, DBConnType.WRITE_CONN)) {
			
			StringBuilder insertItem = new StringBuilder();
			insertItem.append("INSERT INTO socialitems ");
			insertItem.append("(analyticsProvider, assignedTime, author, authorAccount, authorId, ");
			insertItem.append("contentId, datePublished, description, dispositionId, dispositionTime, ");
			insertItem.append("escalatedToVideo, favorite, iconURL, id, influenceScore, ");
			insertItem.append("initialVideo, lang, lastDispositionId, likeCount, linkURL, ");
			insertItem.append("mediaType, NLUTask, NLUTime, parentId, personId, ");
			insertItem.append("pictureURL, place, previewChat, previewEngaged, previewOffer, ");
			insertItem.append("profileId, publicationId, relevancy, resDate, retweet, ");
			insertItem.append("sentiment, socialItemId, source, startTime, submediaType, ");
			insertItem.append("tenantId, title, topicThreadId, url, video, ");
			insertItem.append("videoURL, wasResponded, workedById) ");
			insertItem.append("VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)");
			
			f9JdbcDao.update(insertItem.toString(),
					new Object[] {socialItem.getAnalyticsProvider(), socialItem.getAssignedTime(), socialItem.getAuthor(), socialItem.getAuthorAccount(), socialItem.getAuthorId(),
								  socialItem.getContentId(), socialItem.getDatePublished(), socialItem.getDescription(), socialItem.getDispositionId(), socialItem.getDispositionTime(),
								  socialItem.getEscalatedToVideo(), socialItem.getFavorite(), socialItem.getIconURL(), socialItem.getId(), socialItem.getInfluenceScore(), 
								  socialItem.getInitialVideo(), socialItem.getLang(), socialItem.getLastDispositionId(), socialItem.getLikeCount(), socialItem.getLinkURL(),
								  socialItem.getMediaType(), socialItem.getNLUTask(), socialItem.getNLUTime(), socialItem.getParentId(), socialItem.getPersonId(), 
								  socialItem.getPictureURL(), socialItem.getPlace(), socialItem.getPreviewChat(), socialItem.getPreviewEngaged(), socialItem.getPreviewOffer(), 
								  socialItem.getProfileId(), socialItem.getPublicationId(), socialItem.getRelevancy(), socialItem.getResDate(), socialItem.getRetweet(),  
								  socialItem.getSentiment(), socialItem.getSocialItemId(), socialItem.getSource(), socialItem.getStartTime(), socialItem.getSubmediaType(),  	
								  socialItem.getTenantId(), socialItem.getTitle(), socialItem.getTopicThreadId(), socialItem.getUrl(), socialItem.getVideo(), 
								  socialItem.getVideoURL(), socialItem.getWasResponded(), socialItem.getWorkedById()});
				
		}
		catch(Exception e) {
			
			throw e;
		}
		
	}
	
	
	
	/**
	 * Sets personId on the item that matches both tenant and id, and returns the count that the
	 * DAO's update reports for this statement.
	 */
	public int updateSocialItemPersonId(long tenantId, String interactionId, String personId) {

		try (F9JdbcDao f9JdbcDao = dbSvc.getSccDao(tenantId, DBConnType.WRITE_CONN)) {
			
			String query = "UPDATE socialitems set  personId=? WHERE tenantid = ?  AND id = ?";
			
			return f9JdbcDao.update(query,new Object[] {personId, tenantId, interactionId});
		}
		catch(Exception e) {
			
			throw e;
		}	
	}
	
	
	
	/**
	 * Reads a lighter view of one item for tenant and id, joined with its profile settings and the
	 * author's name and email, and mapped by SocialItemProfileRowMapper.
	 */
	public SocialItemProfile getSocialItemProfileById(long tenantId, String id) {
		
		SocialItemProfile si = null;
		try (F9JdbcDao f9JdbcDao = dbSvc.getSccDao(tenantId, DBConnType.READ_CONN)) {
			
			String query = "SELECT si.id, si.tenantid, si.personId,  si.title, si.startTime, si.datePublished, si.mediatype, "
					+ "si.submediaType, si.source, si.workedById,  si.url, p.five9ProfileId, p.groupId, p.name as profileName,  "
					+ "p.enableEW4Email, p.enableEW4Chat, p.enableEW4Case,  p.vccDispositionOnly, "
					+ "a.firstName, a.lastName, a.email ";
			query += " FROM socialitems si ";
			query += " LEFT JOIN profiles p on si.profileId = p.id ";
			// groups is back-quoted because it is a reserved word in MySQL.
			query += " LEFT JOIN `groups` g on si.groupId=g.id ";
			query += " LEFT JOIN author a on si.personId=a.id ";			
			query += " WHERE si.tenantid = ?  AND si.id = ?";
					
			
						
				 si = 				
					f9JdbcDao.queryForObject(query,
							new Object[] {tenantId, id},
							new SocialItemProfileRowMapper());		

		}
		catch(Exception e) {
			
			throw e;
		}
		
		return si;
	}
}

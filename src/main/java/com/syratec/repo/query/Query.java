/*
 * Holds the SQL text used by the repository services as string constants, with positional ?
 * placeholders that callers bind in order of appearance. Most statements are scoped by a tenant
 * id, but where that id sits among the binds varies from query to query. The social item lookups
 * share one base statement that ends in a dangling AND, and each public variant completes it with
 * a single item predicate. Several writes use MySQL INSERT ... ON DUPLICATE KEY UPDATE, where the
 * update values are separate placeholders, so callers pass those values a second time.
 */
package com.syratec.repo.query;

/**
 * Final with a private constructor, so it only holds constants and is never instantiated or
 * extended.
 */
public final class Query {

	private Query()
	{}
	
	public static final String QRY_AUTHOR = "select * from author";	
	
	/**
	 * Binds tenant id first, then the exact disposition name.
	 */
	public static final String QRY_DISPOSITION_BY_NAME = "select id, disposition, isclose FROM dispositions WHERE tenantid = ? AND disposition = ?";
	
	/**
	 * Kept private because the text ends in AND and is only valid once a predicate is appended.
	 * Every join is a LEFT JOIN, so an item still comes back when it has no tags, cluster, author,
	 * profile, ext or data row, with those columns null. The ifnull lets a disposition stored in
	 * socialitems_ext win over the item's own, falling back to socialitems.dispositionid when no
	 * ext row exists or its value is null. Clusters are matched through the tags row's autoIssue.
	 */
	private static final String QRY_SOCIAL_ITEM_BY_ID_BASE = 
			"SELECT socialitems.id," +
			" socialitems.tenantid," +
			" socialitems.profileid," +
			" socialitems.socialitemid," +
			" socialitems.source," +
			" socialitems.url," +
			" socialitems.title," +
			" socialitems.publicationid," +
			" socialitems.authoraccount," +
			" socialitems.datepublished," +
			" socialitems.mediatype," +
			" socialitems.author," +
			" socialitems.influencescore," +
			" socialitems.relevancy," +
			" socialitems.starttime," +
			" socialitems.description," +
			" socialitems.workedbyid," +
			" ifnull(ext.dispositionId, socialitems.dispositionid) AS dispositionid," +
			" socialitems.wasresponded," +
			" socialitems.sentiment," +
			"socialitemstags.sentimentscore," +
			" socialitemstags.manualissue," +
			" socialitemstags.autoissue," +
			" socialitemstags.detectedissue," +
			" clusters.name as clustername," +
			" clusters.tag," +
			" clusters.classification," +
			" author.name as authorname," + 
			" author.influencescore as authorinfluencescore," +
			" author.enterprisescore as authorenterprisescore," +
			" author.timezone as authortimezone," +
			" author.locale as authorlocale," +
			"author.locationname as authorlocationname," +			
			" profiles.name as profilename," +
			" profiles.nbafilename," +
			" profiles.rulesfilename," +
			" profiles.vccDispositionOnly," +
			"socialitemsdata.replyData as replyData " +
			" FROM socialitems" + 
			" LEFT JOIN socialitemstags" + 
			" ON socialitems.id = socialitemstags.socialItemId" + 
			" LEFT JOIN clusters" + 
			" ON SCIM.clusters.id = SCIM.socialitemstags.autoIssue " + 
			" LEFT JOIN author" + 
			" on socialitems.personId = author.id " + 
			" LEFT JOIN profiles" + 
			" on socialitems.profileid = profiles.id" + 
			" LEFT JOIN socialitems_ext ext"+
			" ON socialitems.id = ext.socialitems_id "+
			"LEFT JOIN socialitemsdata ON socialitems.id = socialitemsdata.id " +
			" WHERE socialitems.tenantid = ? " +
			" AND ";
	
	/**
	 * Binds tenant id, then item id; tenant 7 and item 42 select item 42 only within tenant 7.
	 */
	public static final String QRY_SOCIAL_ITEM_BY_ID = QRY_SOCIAL_ITEM_BY_ID_BASE + "socialitems.id = ?";
	public static final String QRY_SOCIAL_ITEM_BY_DESCRIPTION = QRY_SOCIAL_ITEM_BY_ID_BASE + "socialitems.description = ?";
	public static final String QRY_SOCIAL_ITEM_BY_PERSONID = QRY_SOCIAL_ITEM_BY_ID_BASE + "socialitems.personid = ?";
	
	public static final String QRY_SOCIAL_ITEM_DATA_BY_ID = "SELECT id, tenantId, socialItemId, profileId, creationTime, fullData, replyData, telligentKnowledged, telligentContainerId, sidProcessingStatus FROM socialitemsdata WHERE tenantid = ? AND id = ?";
	/**
	 * Binds resolution date, disposition time, item id. The If keeps an existing positive resDate,
	 * so only the first close records it: a stored 0 with value 500 becomes 500, while a stored
	 * 300 stays 300.
	 */
	public static final String QRY_SET_CLOSE_DISPOSITION = "UPDATE socialitems SET wasResponded = 1, resDate = If(resDate > 0, resDate, ?), dispositionTime=? WHERE id = ?";
	/**
	 * Binds disposition time, last disposition id, item id; unlike the close statement it leaves
	 * wasResponded and resDate untouched.
	 */
	public static final String QRY_SET_OPEN_DISPOSITION = "UPDATE socialitems SET dispositionTime=?, lastDispositionId = ? WHERE id = ?";
	/**
	 * Takes six binds: the four insert values, then the unified flag and disposition id again for
	 * the duplicate-key branch, which overwrites only those two columns on an existing row.
	 */
	public static final String SET_UNIFIED_DISPOSITION = "INSERT INTO socialitems_ext (socialitems_id, tenantId, is_unified_disposition, dispositionId) VALUES (?, ?, ?, ?) ON DUPLICATE KEY UPDATE is_unified_disposition = ?, dispositionId = ?";
	
	public static final String QRY_SET_TAGS_SPAM_SCORE = "UPDATE socialitemstags SET spamScore = ? WHERE socialItemId = ?";
	/**
	 * The new relevancy is bound twice, first and third, with the item id between. The row changes
	 * only when its relevancy is 0 or the new value is lower: current 5 with new 3 becomes 3, with
	 * new 7 stays 5.
	 */
	public static final String QRY_UPDATE_RELEVANCY = "UPDATE socialitems set relevancy = ? WHERE id = ? AND ((relevancy = 0 OR ? < relevancy))";
	
	/**
	 * Names 48 columns in case-insensitive alphabetical order and the placeholders bind in that
	 * same order, so an added column needs a matching ? at the same position.
	 */
	public static final String QRY_INSERT_NEW_SOCIAL_ITEM = "INSERT INTO socialitems (" +
	                                                        "analyticsProvider, assignedTime, author, authorAccount, authorId, contentId, datePublished, description," +
	                                                        " dispositionId, dispositionTime, escalatedToVideo, favorite, iconURL, id, influenceScore, initialVideo," +
	                                                        " lang, lastDispositionId, likeCount, linkURL, mediaType, NLUTask, NLUTime, parentId, personId, pictureURL," +
	                                                        " place, previewChat, previewEngaged, previewOffer, profileId, publicationId, relevancy, resDate, retweet," +
	                                                        " sentiment, socialItemId, source, startTime, submediaType, tenantId, title, topicThreadId, url, video," +
	                                                        " videoURL, wasResponded, workedById) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?," +
	                                                        "?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
		
	/**
	 * Six binds, with the update time passed again last; recording the same entry twice only
	 * refreshes updatetime.
	 */
	public static final String QRY_ADD_DISPOSITION_HISTORY = "INSERT INTO itemsdispositions (id, tenantid, dispositionid, userid, updatetime) VALUES (?, ?, ?, ?, ?) ON DUPLICATE KEY UPDATE updatetime=?";

	//Automated Rule
	public static final String QRY_ADD_AUTOMATED_RULE = "insert into automatedrules (tenantid, itemid, priority, posttag, ctime, profileId) values (?, ?, ?, ?, ?, ?)";
	
	//Attributes
	public static final String QRY_ATTRIBUTE_BY_NAME = "select attributes.name, attributes.attid, attributesvalues.attributevalue, attributesvalues.attvalueid from attributes left join attributesvalues on attributes.attid = attributesvalues.attid where attributes.tenantid = ? and attributes.name = ?";
	public static final String QRY_DELETE_ITEM_ATTRIBUTE = "delete from itemsAttributes WHERE itemId = ? and attributeId = ?";
	public static final String QRY_INSERT_ITEM_ATTRIBUTE = "insert into itemsAttributes (tenantId,itemId,attributeId,attributeValue) values (?,?,?,?)";
	
	//NBA
	public static final String QRY_INSERT_NEXT_ACTION = "insert into agentnextaction (itemid, guvnor, action, ctime, profileid, tenantid) VALUES (?, ?, ?, ?, ?,?) ON DUPLICATE KEY UPDATE action=?, ctime=?";
	
	//AUTHOR
	public static final String QRY_SELECT_AUTHORACCOUNT = " SELECT id,type,user as handleId,fullname as handleName,imageURL,profileURL, relation FROM authoraccounts " + 
					" WHERE tenantId = ? and id = ?";

	/**
	 * Binds author id before tenant id, the reverse of most queries here; a count above zero means
	 * the author exists.
	 */
	public static final String QRY_SCC_AUTHOR_EXISTS = "SELECT count(*) as count FROM author WHERE id = ? AND tenantId=?";
	
	//PROFILE
	public static final String QRY_GET_PROFILE_ID_BY_NAME = "SELECT id FROM profiles WHERE tenantId = ? AND name = ?";
	public static final String QRY_GET_PROFILE_BY_FIVE9PROFILEID = "SELECT id, name, nbafilename, rulesfilename FROM profiles WHERE tenantId = ? AND five9ProfileId = ?";
	
	//AGENT
	public static final String QRY_SCC_AGENT = "SELECT "
						+ "users.id,"
						+ "users.email,"
						+ "users.fname,"
						+ "users.lname,"
						+ "users.role,"
						+ "users.tenantId, "
						+ " users.URLimage,"
						+ "users.loginStatus,"
						+ "users.showProfiles,"
						+ "users.accessToken, "
						+ "users.chatName, "
						+ "users.accessTokenTTL,"
						+ "users.chatWelcomeMessage,"
						+ "users.chatTerminateMessage,"
						+ "users.five9userId, "
						+ "users.maxChat,"
						+ "users.maxEmail, "
						+ "users.maxSocial, "
						+ "users.maxOnlineWorkitem, "
						+ "users.maxOfflineWorkitem, "
						+ "telligentusers.username, "
						+ "tenants.telligentVersion, "
						+ "tenants.withReplyAuthorCheck,"
						+ "tenants.showContentSearch,  "
						+ " tenants.rnEndPoint, "
						+ "tenants.rnUsername, "
						+ "tenants.rnPassword,"
						+ "tenants.name "
						+ " FROM users "
						+ " join  tenants "
						+ " ON tenants.id = users.tenantId "
						+ " left join  telligentusers"
						+ " ON telligentusers.userid = users.id "
						+ " WHERE users.id = ? AND tenants.id = ?";

}

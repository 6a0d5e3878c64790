package com.syratec.repo.query;

public final class Query {
	private Query() {}

	public static final String QRY_DISPOSITION_BY_NAME = "select id, disposition, isclose FROM dispositions WHERE tenantid = ? AND disposition = ?";

	public static final String QRY_SOCIAL_ITEM_BY_ID = "SELECT socialitems.id, socialitems.tenantid, socialitems.profileid, socialitems.socialitemid, socialitems.source, socialitems.url, socialitems.title, socialitems.publicationid, socialitems.authoraccount, socialitems.datepublished, socialitems.mediatype, socialitems.author, socialitems.influencescore, socialitems.relevancy, socialitems.starttime, socialitems.description, socialitems.workedbyid, ifnull(ext.dispositionId, socialitems.dispositionid) AS dispositionid, socialitems.wasresponded, socialitems.sentiment,socialitemstags.sentimentscore, socialitemstags.manualissue, socialitemstags.autoissue, socialitemstags.detectedissue, clusters.name as clustername, clusters.tag, clusters.classification, author.name as authorname, author.influencescore as authorinfluencescore, author.enterprisescore as authorenterprisescore, author.timezone as authortimezone, author.locale as authorlocale,author.locationname as authorlocationname, profiles.name as profilename, profiles.nbafilename, profiles.rulesfilename, profiles.vccDispositionOnly, socialitemsdata.replyData as replyData FROM socialitems LEFT JOIN socialitemstags ON socialitems.id = socialitemstags.socialItemId LEFT JOIN clusters ON clusters.id = socialitemstags.autoIssue  LEFT JOIN author on socialitems.personId = author.id  LEFT JOIN profiles on socialitems.profileid = profiles.id LEFT JOIN socialitems_ext ext ON socialitems.id = ext.socialitems_id LEFT JOIN socialitemsdata ON socialitems.id = socialitemsdata.id WHERE socialitems.tenantid = ?  AND socialitems.id = ?";

	public static final String QRY_SOCIAL_ITEM_DATA_BY_ID = "SELECT id, tenantId, socialItemId, profileId, creationTime, fullData, replyData, telligentKnowledged, telligentContainerId, sidProcessingStatus FROM socialitemsdata WHERE tenantid = ? AND id = ?";

	public static final String QRY_SET_CLOSE_DISPOSITION = "UPDATE socialitems SET wasResponded = 1, resDate = If(resDate > 0, resDate, ?), dispositionTime=? WHERE id = ?";

	public static final String QRY_SET_OPEN_DISPOSITION = "UPDATE socialitems SET dispositionTime=?, lastDispositionId = ? WHERE id = ?";

	public static final String SET_UNIFIED_DISPOSITION = "INSERT INTO socialitems_ext (socialitems_id, tenantId, is_unified_disposition, dispositionId) VALUES (?, ?, ?, ?) ON DUPLICATE KEY UPDATE is_unified_disposition = ?, dispositionId = ?";

	public static final String QRY_SET_TAGS_SPAM_SCORE = "INSERT INTO socialitemstags(tenantID, socialItemId, spamScore) VALUES(?, ?, ?) ON DUPLICATE KEY UPDATE spamScore = ?";

	public static final String QRY_ADD_DISPOSITION_HISTORY = "INSERT INTO itemsdispositions (id, tenantid, dispositionid, userid, updatetime) VALUES (?, ?, ?, ?, ?) ON DUPLICATE KEY UPDATE updatetime=?";

	public static final String QRY_ADD_AUTOMATED_RULE = "insert into automatedrules (tenantid, itemid, priority, posttag, ctime, profileId) values (?, ?, ?, ?, ?, ?)";

	public static final String QRY_ATTRIBUTE_BY_NAME = "select attributes.name, attributes.attid, attributesvalues.attributevalue, attributesvalues.attvalueid from attributes left join attributesvalues on attributes.attid = attributesvalues.attid where attributes.tenantid = ? and attributes.name = ?";

	public static final String QRY_DELETE_ITEM_ATTRIBUTE = "delete from itemsAttributes WHERE itemId = ? and attributeId = ?";

	public static final String QRY_INSERT_ITEM_ATTRIBUTE = "insert into itemsAttributes (tenantId,itemId,attributeId,attributeValue) values (?,?,?,?)";

	public static final String QRY_INSERT_NEXT_ACTION = "insert into agentnextaction (itemid, guvnor, action, ctime, profileid, tenantid) VALUES (?, ?, ?, ?, ?,?) ON DUPLICATE KEY UPDATE action=?, ctime=?";

	public static final String QRY_SCC_AUTHOR_EXISTS = "SELECT count(*) as count FROM author WHERE id = ? AND tenantId=?";

	public static final String QRY_GET_PROFILE_ID_BY_NAME = "SELECT id FROM profiles WHERE tenantId = ? AND name = ?";

	public static final String QRY_GET_PROFILE_BY_FIVE9PROFILEID = "SELECT id, name, nbafilename, rulesfilename FROM profiles WHERE tenantId = ? AND five9ProfileId = ?";

}

/*
 * Holds the SQL text for chat and social interaction handling as string constants, each meant to
 * be prepared with its ? placeholders bound in the order they appear. Related constants share
 * tables: socialitems rows are read, reassigned and rescored by id and tenant, and new
 * interactions span socialitems, socialitemsdata, chatitems, socialitems_ext and the author and
 * contacts tables.
 */
package com.syratec.repo.query;

public class IntrxQuery {
	/**
	 * The private constructor keeps the class to its static constants, so it cannot be
	 * instantiated.
	 */
	private IntrxQuery() {}

	/**
	 * ORDER BY startTime DESC with LIMIT 1 returns at most one row, the newest owner above 10 for
	 * that person and profile after the given time.
	 */
	public static final String QRY_HISTORICAL_WORKEDBYID_FOR_ITEM = "SELECT workedById FROM socialitems WHERE tenantId = ? and startTime > ? and workedById > 10 and profileid = ? and personid = ? order by startTime DESC limit 1";

	public static final String QRY_SELECT_CHAT_PROFILE_BY_NAME = "SELECT p.id, p.groupId, cp.waitMessage, p.ASenable, p.AShistoricalAgeForAgentMatchInDays  FROM profiles p  LEFT JOIN chatprofiles cp ON cp.id = p.id  WHERE p.tenantId = ? AND p.name = ? AND p.deletionTime=0";

	/**
	 * The LEFT JOINs keep the item even when no profile or author row matches; those columns then
	 * come back null.
	 */
	public static final String QRY_SOCIAL_ITEM_PROFILE_BY_ID = "SELECT si.id, si.tenantid, si.personId,  si.title, si.startTime, si.datePublished, si.mediatype, si.submediaType, si.source, si.workedById,  si.url, p.five9ProfileId, p.groupId, p.name as profileName,  p.enableEW4Email, p.enableEW4Chat, p.enableEW4Case,  p.vccDispositionOnly, a.firstName, a.lastName, a.email  FROM socialitems si  LEFT JOIN profiles p on si.profileId = p.id  LEFT JOIN `groups` g on si.groupId=g.id  LEFT JOIN author a on si.personId=a.id  WHERE si.tenantid = ?  AND si.id = ?";

	/**
	 * The same relevancy delta must be bound to the first three placeholders, then groupId, tenant
	 * and id. A result of 10 or less becomes 11, and anything above 100 is capped at 100:
	 * relevancy 5 plus 3 gives 11, 95 plus 10 gives 100, and 20 plus 5 gives 25.
	 */
	public static final String QRY_UPDATE_SOCIAL_ITEM_BY_ID = "UPDATE socialitems set workedById=0, relevancy = IF((relevancy + (?)) > 10, IF((relevancy + (?))>100, 100, (relevancy + (?))) , 11),  groupId=?  WHERE tenantid = ?  AND id = ?";

	public static final String QRY_UPDATE_SOCIAL_ITEM_DATA_BY_ID = "UPDATE socialitemsdata set replyData = ? WHERE tenantid = ? AND id = ?";

	public static final String QRY_SELECT_SOCIAL_ITEM_DATA_BY_ID = "SELECT replyData from socialitemsdata WHERE tenantid = ?  AND id = ?";

	public static final String QRY_UPDATE_SOCIAL_ITEM_OWNER_AND_GROUP_BY_ID = "UPDATE socialitems set workedById=?, groupId=? WHERE tenantid = ?  AND id = ?";

	/**
	 * Yields a single count column, which is 0 when no row with that id has workedById above
	 * -3000.
	 */
	public static final String QRY_SELECT_WORKED_BY_ID = "SELECT count(1) as count from socialitems  WHERE tenantid = ? AND id = ? AND workedById>-3000";

	public static final String QRY_GROUPID_BY_NAME = "SELECT id from `groups`  WHERE tenantId = ?  AND name = ?";

	public static final String QRY_INSERT_CONNECTORS = "INSERT INTO socialitems_connector  (socialitems_id, connector_id, tenantId) VALUES (?, ?, ?) ";

	public static final String QRY_SELECT_SCCCONTACT_BY_EMAIL ="SELECT a.*, c.*  FROM author a left join contacts c on a.personId=c.personId  WHERE a.tenantid = ? AND a.email = ? AND a.deletionTime=0";

	/**
	 * Finds crm rows whose data equals the bound value, then returns the first_name, last_name and
	 * email rows sharing the same crm_fk, one row per field.
	 */
	public static final String QRY_SELECT_VCCCONTACT_BY_EMAIL = "SELECT o.crm_fk, o.type,  cfio.name, o.data   FROM crm_field_info cfii   INNER JOIN partition_?_crm_data i ON cfii.type = i.type   INNER JOIN partition_?_crm_data o ON i.crm_fk = o.crm_fk   INNER JOIN crm_field_info cfio ON cfio.type = o.type   WHERE (cfio.name='first_name'  || cfio.name='last_name'  || cfio.name='email')   AND cfii.data_type = 9  AND i.data = ?";

	public static final String QRY_INSERT_VCC2SCC_CONTACT = " INSERT into contacts set personId=?, tenantId=?, five9domainId=?, five9Id=?";

	public static final String QRY_UPDATE_SCC_CONTACT = "UPDATE author set name=?,firstName=?,middleName=?,  lastName = ?, email= ?, birthday= ?, gender=?, timezone=?, locale=?, locationName=?,bio=? WHERE id = ? and tenantId = ?";

	public static final String QRY_INSERT_SCC_CONTACT = "INSERT INTO author (id,tenantId, name, firstName, middleName, lastName, email, influenceScore, birthday, gender,timezone,locale,locationName,personId,bio) VALUES (?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?)";
		
	/**
	 * Fifteen columns match fifteen placeholders, so values must be bound in the column order
	 * listed.
	 */
	public static final String QRY_INSERT_SCC_SOCIALITEMS = "INSERT INTO socialitems ( id, tenantId, profileId, socialItemId, url, title, datePublished, mediatype,  startTime, workedById, dispositionId, wasResponded, resDate, source, submediaType ) VALUES (?, ?, ?, ?, ?,  ?, ?, ?,  ?, ?,  ?, ?, ?,  ?, ?)"; 

	public static final String QRY_INSERT_SCC_SOCIALITEMSDATA = "INSERT INTO socialitemsdata (id, tenantId, socialitemid, profileid, creationtime, fulldata, replydata) VALUES(?, ?, ?, ?, ?, ?, ?)";

	public static final String QRY_INSERT_SCC_CHATITEMS = "INSERT INTO chatitems(id,tenantId,wasTerminated,usernames) VALUES(?,?,?,?)";

	public static final String QRY_INSERT_SCC_SOCIALITEMS_EXT = "INSERT INTO socialitems_ext (socialitems_id, tenantId, direction, lastAgentId) VALUES (?, ?, ?, ?)";
}

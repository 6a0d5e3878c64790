/*
 * Reads and writes interaction records (socialitems and their linked tables) for one tenant
 * through DAOs from the injected IDBAccessService. Each method opens a DAO in try-with-resources,
 * using a read or write connection, runs one or a few parameterised SQL statements, and the DAO is
 * closed when the block ends. Most methods log exceptions and return a sentinel (null, 0, -1 or
 * false); interactionExisted, testSccDb and testVccDb let exceptions through. The
 * insertSocialItems overloads write the socialitems row first, then the data, chat and direction
 * rows, and stop at the first failure.
 */
package com.syratec.repo.service;

import com.syratec.db.dao.F9JdbcDao;
import com.syratec.db.interfaces.IDBAccessService;
import com.syratec.db.util.DBConnType;
import com.syratec.foundation.performancelogger.PerformanceLogger;
import com.syratec.repo.mapper.LongRowMapper;
import com.syratec.repo.mapper.SocialItemProfileRowMapper;
import com.syratec.repo.model.ChatItem;
import com.syratec.repo.model.ChatProfile;
import com.syratec.repo.model.SocialItem;
import com.syratec.repo.model.SocialItemData;
import com.syratec.repo.model.SocialItemProfile;
import com.syratec.text.common.DirectionType;

import java.util.Collection;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * Spring singleton whose only per-instance state is the injected dbSvc, so concurrent calls share
 * nothing but that accessor.
 */
@Service
@PerformanceLogger
public class InteractionSvcService {
	private static final Logger LOGGER = LoggerFactory.getLogger(InteractionSvcService.class);
	/**
	 * Supplies a DAO for each call. getSccCustomerDao is used by most methods; getSccDao by
	 * updateSocialItemPersonId and the four-argument insertSocialItems; the main SCC and VCC DAOs
	 * only by the two test methods.
	 */
	@Autowired
	IDBAccessService dbSvc;

	/**
	 * Picks the workedById from the newest matching socialitems row for this profile and person
	 * whose startTime is later than stickinessMaxAge and whose workedById exceeds 10. For example,
	 * if rows started at 100 and 200 match and stickinessMaxAge is 50, ordering by startTime DESC
	 * with limit 1 returns the row at 200. Any exception, including one the DAO raises when
	 * nothing matches, is logged and null is returned.
	 */
	public Long getWorkedByIdForContact(Long tenantId, Long stickinessMaxAge, Long profileId, String personId) {
		LOGGER.debug("Getting WorkedById for personId[{}] stickinessMaxAge[{}] profileId[{}]", personId,
				stickinessMaxAge, profileId);
		try (F9JdbcDao f9JdbcDao = dbSvc.getSccCustomerDao(tenantId, DBConnType.READ_CONN)) {
			return f9JdbcDao.queryForObject(
					"SELECT workedById FROM socialitems WHERE tenantId = ? and startTime > ? "
							+ "and workedById > 10 and profileid = ? and personid = ? order by startTime DESC limit 1",
					new Object[] { tenantId, stickinessMaxAge, profileId, personId }, (rs, rowNum) -> {
						return rs.getLong("workedById");
					});
		} catch (Exception e) {
			LOGGER.error("Failed to retrieve workedById for contact", e);
		}
		return null;
	}

	/**
	 * Looks up a profile by name that is not deleted (deletionTime 0). The LEFT JOIN keeps
	 * profiles that have no chatprofiles row; those get a null waitMessage. Null numeric columns
	 * read through getInt or getLong become 0, as JDBC defines. Returns null when the query
	 * throws.
	 */
	public ChatProfile getChatProfile(long tenantId, String profileName) {
		ChatProfile item = null;
		try (F9JdbcDao f9JdbcDao = dbSvc.getSccCustomerDao(tenantId, DBConnType.READ_CONN)) {
			item = f9JdbcDao.queryForObject(
					"SELECT p.id, p.groupId, cp.waitMessage, p.ASenable, p.AShistoricalAgeForAgentMatchInDays  FROM profiles p "
							+ " LEFT JOIN chatprofiles cp ON cp.id = p.id "
							+ " WHERE p.tenantId = ? AND p.name = ? AND p.deletionTime=0",
					new Object[] { tenantId, profileName }, (rs, rowNum) -> {
						// profileName is copied from the argument rather than read from the row,
						// since the query does not select p.name.
						ChatProfile cp = new ChatProfile();
						cp.setProfileName(profileName);
						cp.setWaitMessage(rs.getString("waitMessage"));
						cp.setProfileId(rs.getLong("id"));
						cp.setGroupId(rs.getLong("groupId"));
						cp.setAsEnable(rs.getInt("ASenable"));
						cp.setAsHistoricalAgeForAgentMatchInDays(rs.getInt("AShistoricalAgeForAgentMatchInDays"));
						return cp;
					});
		} catch (Exception e) {
			LOGGER.error(String.format("Exception in querying for tenantId[%d] profileName[%s]", tenantId, profileName),
					e);
		}
		return item;
	}

	/**
	 * The LEFT JOINs let the socialitems row come back even when its profile or author row is
	 * missing; field mapping is done by SocialItemProfileRowMapper. Returns null when the query
	 * throws.
	 */
	public SocialItemProfile getSocialItemProfileById(long tenantId, String id) {
		SocialItemProfile item = null;
		try (F9JdbcDao f9JdbcDao = dbSvc.getSccCustomerDao(tenantId, DBConnType.READ_CONN)) {
			item = f9JdbcDao.queryForObject(
					"SELECT si.id, si.tenantid, si.personId,  si.title, si.startTime, "
							+ "si.datePublished, si.mediatype, si.submediaType, si.source, si.workedById,  si.url, "
							+ "p.five9ProfileId, p.groupId, p.name as profileName,  p.enableEW4Email, "
							+ "p.enableEW4Chat, p.enableEW4Case,  p.vccDispositionOnly, "
							+ "a.firstName, a.lastName, a.email  FROM socialitems si"
							+ "  LEFT JOIN profiles p on si.profileId = p.id  "
							+ "LEFT JOIN `groups` g on si.groupId=g.id"
							+ "  LEFT JOIN author a on si.personId=a.id  WHERE si.tenantid = ?  "
							+ "AND si.id = ?",
					new Object[] { tenantId, id }, new SocialItemProfileRowMapper());
		} catch (Exception e) {
			LOGGER.error(String.format("Exception in querying for tenantId[%d] interactionId[%s]", tenantId, id), e);
		}
		return item;
	}

	/**
	 * item starts at 0L, so on any exception the caller receives 0 rather than null.
	 */
	public Long getGroupIdByName(long tenantId, String name) {
		Long item = 0L;
		try (F9JdbcDao f9JdbcDao = dbSvc.getSccCustomerDao(tenantId, DBConnType.READ_CONN)) {
			item = f9JdbcDao.queryForObject(
					"SELECT id from `groups`  WHERE tenantId = ?  AND name = ?",
					new Object[] { tenantId, name }, new LongRowMapper());
		} catch (Exception e) {
			LOGGER.error(String.format("Exception in querying for tenantId[%d] name[%s]", tenantId, name), e);
		}
		return item;
	}

	/*
	 * Adds the given relevancy, keeping the result between 11 and 100, and resets workedById.
	 */
	public int updateSocialItemRelevancy(long tenantId, String id, double relevancy, long groupId) {
		try (F9JdbcDao f9JdbcDao = dbSvc.getSccCustomerDao(tenantId, DBConnType.WRITE_CONN)) {
			// Each placeholder is bound separately, so the same relevancy is passed three times.
			// If the new sum exceeds 10 it is capped at 100; otherwise it becomes 11. For example,
			// a stored 50 plus 60 gives 110 and is stored as 100, while 50 plus -40 gives 10,
			// which is not above 10, so 11 is stored. Returns the affected row count, or -1 on
			// failure.
			return f9JdbcDao.update("UPDATE socialitems set workedById=0, "
							+ "relevancy = IF((relevancy + (?)) > 10, IF((relevancy + (?))>100, 100, (relevancy + (?))) , 11),  groupId=? "
							+ " WHERE tenantid = ?  AND id = ?",
					new Object[]{relevancy, relevancy, relevancy, groupId, tenantId, id});
		} catch (Exception e) {
			LOGGER.error(String.format("Exception in updating for tenantId[%d] interactionId[%s]", tenantId, id), e);
			return -1;
		}
	}

	/**
	 * Returns the affected row count, which is 0 when no row has this tenant and id. Returns -1 on
	 * failure; the error log includes the whole replyData text.
	 */
	public int updateSocialItemsData(long tenantId, String id, String replyData) {
		try (F9JdbcDao f9JdbcDao = dbSvc.getSccCustomerDao(tenantId, DBConnType.WRITE_CONN)) {
			return f9JdbcDao.update("UPDATE socialitemsdata set replyData = ? WHERE tenantid = ?"
					+ " AND id = ?", new Object[] {replyData, tenantId, id});
		} catch (Exception e) {
			LOGGER.error(String.format("Exception in updating for tenantId[%d] interactionId[%s] replyData[%s]",
					tenantId, id, replyData), e);
			return -1;
		}
	}

	/**
	 * Returns the replyData column for the row. Null comes back either when the column holds null
	 * or when the query throws.
	 */
	public String getSocialItemsData(long tenantId, String id) {
		String replyData = null;
		try (F9JdbcDao f9JdbcDao = dbSvc.getSccCustomerDao(tenantId, DBConnType.READ_CONN)) {
			replyData = f9JdbcDao.queryForObject("SELECT replyData from socialitemsdata WHERE tenantid = ? "
					+ " AND id = ?", new Object[] { tenantId, id}, (rs, rowNum) -> {
						return rs.getString("replyData");
					});
		} catch (Exception e) {
			LOGGER.error(String.format("Exception in retrieving replyData for tenantId[%d] interactionId[%s]", tenantId, id), e);
		}
		return replyData;
	}

	/**
	 * True only when a row with this tenant and id exists and its workedById is above -3000. A
	 * query error also yields false, so callers cannot tell a failure from a negative answer.
	 */
	public boolean hasWorkedByIdUpdated(long tenantId, String id) {
		Long count = null;
		try (F9JdbcDao f9JdbcDao = dbSvc.getSccCustomerDao(tenantId, DBConnType.READ_CONN)) {
			count = f9JdbcDao.queryForObject("SELECT count(1) as count from socialitems "
							+ " WHERE tenantid = ? AND id = ? AND workedById>-3000",
					new Object[]{tenantId, id}, (rs, rowNum) -> {
						return rs.getLong("count");
					});
		} catch (Exception e) {
			LOGGER.error(String.format("Exception in querying workedById for tenantId[%d] interactionId[%s]", tenantId, id), e);
		}
		return count != null && count > 0 ? true : false;
	}

	public int updateSocialItem(long tenantId, String id, long groupId, long workedById) {
		try (F9JdbcDao f9JdbcDao = dbSvc.getSccCustomerDao(tenantId, DBConnType.WRITE_CONN)) {
			return f9JdbcDao.update("UPDATE socialitems set workedById=?, groupId=? "
					+ "WHERE tenantid = ?  AND id = ?", new Object[] {workedById, groupId, tenantId, id});
		} catch (Exception e) {
			LOGGER.error(String.format("Exception in updating for tenantId[%d] interactionId[%s]", tenantId, id), e);
			return -1;
		}
	}

	/**
	 * Runs one INSERT per connector and sums the affected counts. An empty collection runs no
	 * statement and returns 0. If an insert throws, the loop stops there: rows already inserted
	 * stay and the partial count is returned. A null element fails on unboxing to long and is
	 * handled the same way.
	 */
	public int insertConnectors(long tenantId, String id, Collection<Long> connectors) {
		int updateCount = 0;
		try (F9JdbcDao f9JdbcDao = dbSvc.getSccCustomerDao(tenantId, DBConnType.WRITE_CONN)) {
			int result = 0;
			for (long connectorId : connectors) {
				result = f9JdbcDao.update("INSERT INTO socialitems_connector "
						+ " (socialitems_id, connector_id, tenantId) VALUES (?, ?, ?) ",
						new Object[] { id, connectorId, tenantId });
				updateCount = updateCount + result;
			}
		} catch (Exception e) {
			LOGGER.error(String.format("Exception in inserting for tenantId[%d] interactionId[%s] connectors[%s]",
					tenantId, id, connectors), e);
		}
		return updateCount;
	}

	/**
	 * Uses MySQL's INSERT ... SET form. Returns the affected row count, or -1 on failure.
	 */
	public int insertVcc2SccContactMapping(long tenantId, long domainId, long contactId, String personId) {
		try (F9JdbcDao f9JdbcDao = dbSvc.getSccCustomerDao(tenantId, DBConnType.WRITE_CONN)) {
			return f9JdbcDao.update(" INSERT into contacts "
					+ "set personId=?, tenantId=?, five9domainId=?, five9Id=?",
					new Object[] {personId, tenantId, domainId, contactId});
		} catch (Exception e) {
			LOGGER.error(String.format("Exception in inserting Vcc2Scc contact mapping for "
					+ "tenantId[%d] domainId[%d] contactId[%d] personId[%s]", tenantId, domainId, contactId, personId),
					e);
			return -1;
		}
	}

	/**
	 * Binds personId, tenantId and interactionId in that order to match the placeholders. Returns
	 * -1 on failure.
	 */
	public int updateSocialItemPersonId(final long tenantId, final String interactionId, final String personId) {
		String query = "UPDATE socialitems set " +
				" personId=?" +
				" WHERE tenantid = ? " +
				" AND id = ?";

		try (F9JdbcDao f9JdbcDao = dbSvc.getSccDao(tenantId, DBConnType.WRITE_CONN)) {
			return f9JdbcDao.update(query, new Object[] { personId, tenantId, interactionId });
		} catch (Exception e) {
			LOGGER.error(String.format("Exception in updating socialItems for tenantId[%d] " +
				"interactionId[%s] personId[%s]", tenantId, interactionId, personId), e);
			return -1;
		}
	}

	/**
	 * count(*) always yields one row, so the result is true exactly when the interaction exists.
	 * The catch only rethrows, so query errors reach the caller after the DAO is closed.
	 */
	public boolean interactionExisted(long tenantId, String interactionId){
		Long count = null;
		try (F9JdbcDao f9JdbcDao = dbSvc.getSccCustomerDao(tenantId, DBConnType.READ_CONN)) {
			count = f9JdbcDao.queryForObject(
					"select count(*) as count from socialitems"
							+ " where id=? and tenantId=?",
					new Object[]{interactionId, tenantId},
					(rs, rowNum) -> { return rs.getLong("count"); });
		} catch (Exception e) {
			throw e;
		}
		return (count != null && count > 0) ? true : false;
	}

	/**
	 * Writes the interaction across up to four tables in a fixed order. The socialitems row takes
	 * the item id as both id and socialItemId, with an empty url. If that first insert throws, ret
	 * stays -1, no further insert runs, and false is returned. Each later step opens its own DAO,
	 * and a failure there returns false right away, leaving the rows already written in place.
	 */
	public boolean insertSocialItems(final long tenantId, final SocialItem socialItem,
			final SocialItemData socialItemData, final ChatItem chatItem) {
		int ret = -1;
		try (F9JdbcDao f9JdbcDao = dbSvc.getSccDao(tenantId, DBConnType.WRITE_CONN)) {
			ret = f9JdbcDao.update( "INSERT INTO socialitems (" +
					" id, tenantId, profileId, socialItemId, url, title, datePublished, mediatype, " +
					" startTime, workedById, dispositionId, wasResponded, resDate, source, submediaType )" +
					" VALUES (?, ?, ?, ?, ?, " +
					" ?, ?, ?, " +
					" ?, ?, " +
					" ?, ?, ?, " +
					" ?, ?)",
					new Object[] {
							socialItem.getId(), tenantId, socialItem.getProfileId(), socialItem.getId(), "",
							socialItem.getTitle(), socialItem.getDatePublished(), socialItem.getMediaType(),
							socialItem.getStartTime(), socialItem.getWorkedById(), socialItem.getDispositionId(), socialItem.getWasResponded(),
							socialItem.getResDate(), socialItem.getSource(), socialItem.getSubmediaType()
					});
		} catch (Exception e) {
			LOGGER.error(String.format("Exception in inserting socialitems for tenantId[%d] interactionId[%s]", tenantId, socialItem.getId()), e);
		}

		// The data, chat and direction rows are written only when the socialitems insert returned
		// normally.
		if (ret > -1) {
			try (F9JdbcDao f9JdbcDao = dbSvc.getSccDao(tenantId, DBConnType.WRITE_CONN)) {
				ret = f9JdbcDao.update(
						"INSERT INTO socialitemsdata (id, tenantId, socialitemid, profileid, creationtime, fulldata, replydata)" +
						" VALUES(?, ?, ?, ?, ?, ?, ?)",
						new Object[]{
								socialItem.getId(), tenantId, socialItem.getId(), socialItem.getProfileId(),
								socialItemData.getCreationTime(), socialItemData.getFullData(), socialItemData.getReplyData()
						});
			} catch (Exception e) {
				LOGGER.error(String.format("Exception in inserting socialitemsdata for tenantId[%d] interactionId[%s]", tenantId, socialItem.getId()), e);
				return false;
			}

			// insert into chatitems if the item is a chat session
			if (chatItem != null && ret > -1) {
				try (F9JdbcDao f9JdbcDao = dbSvc.getSccDao(tenantId, DBConnType.WRITE_CONN)) {
					ret = f9JdbcDao.update(
							"INSERT INTO chatitems(id,tenantId,wasTerminated,usernames)" +
									" VALUES(?,?,?,?)",
							new Object[]{chatItem.getId(), tenantId, chatItem.getWasTerminated(), chatItem.getUsernames()});
				} catch (Exception e) {
					LOGGER.error(String.format("Exception in inserting chatitems for tenantId[%d] interactionId[%s]", tenantId, chatItem.getId()), e);
					return false;
				}
			}

			// The direction row is written only when a direction is set and it is not UNKNOWN; its
			// numeric id is what gets stored.
			if (socialItem.getDirection() != null && !DirectionType.UNKNOWN.equals(socialItem.getDirection())) {
				try (F9JdbcDao f9JdbcDao = dbSvc.getSccDao(tenantId, DBConnType.WRITE_CONN)) {
					ret = f9JdbcDao.update("INSERT INTO socialitems_ext (socialitems_id, tenantId, direction) VALUES (?, ?, ?)",
							new Object[]{socialItem.getId(), tenantId, socialItem.getDirection().getId()});
				} catch (Exception e) {
					LOGGER.error(String.format("Exception in inserting socialitems_ext for tenantId[%d] interactionId[%s]", tenantId, socialItem.getId()), e);
					return false;
				}
			}
		}
		// The result reflects the last statement that ran. For example, when there is no chat item
		// and no usable direction, it is the socialitemsdata insert count.
		return ret > -1;
	}

	/**
	 * Runs the same four-step sequence as the four-argument overload, with the same early returns
	 * on failure. The differences are that every step uses getSccCustomerDao and the
	 * socialitems_ext row also records lastAgentId.
	 */
	public boolean insertSocialItems(long tenantId, SocialItem socialItem, SocialItemData socialItemData,
			ChatItem chatItem, long lastAgentId) {
		int ret = -1;
		try (F9JdbcDao f9JdbcDao = dbSvc.getSccCustomerDao(tenantId, DBConnType.WRITE_CONN)) {
			ret = f9JdbcDao.update(
					"INSERT INTO socialitems ( id, tenantId, profileId, socialItemId, url, title, datePublished, mediatype, "
							+ " startTime, workedById, dispositionId, wasResponded, resDate, source, submediaType ) "
							+ "VALUES (?, ?, ?, ?, ?,  ?, ?, ?,  ?, ?,  ?, ?, ?,  ?, ?)",
					new Object[] { socialItem.getId(), tenantId, socialItem.getProfileId(), socialItem.getId(), "", socialItem.getTitle(),
							socialItem.getDatePublished(), socialItem.getMediaType(), socialItem.getStartTime(), socialItem.getWorkedById(),
							socialItem.getDispositionId(), socialItem.getWasResponded(), socialItem.getResDate(), socialItem.getSource(),
							socialItem.getSubmediaType() });
		} catch (Exception e) {
			LOGGER.error(String.format("Exception in inserting socialitems for tenantId[%d] interactionId[%s]",
					tenantId, socialItem.getId()), e);
		}

		if (ret > -1) {
			try (F9JdbcDao f9JdbcDao = dbSvc.getSccCustomerDao(tenantId, DBConnType.WRITE_CONN)) {
				ret = f9JdbcDao.update(
						"INSERT INTO socialitemsdata (id, tenantId, socialitemid, profileid, creationtime, fulldata, replydata) "
								+ "VALUES(?, ?, ?, ?, ?, ?, ?)",
						new Object[] { socialItem.getId(), tenantId, socialItem.getId(), socialItem.getProfileId(),
								socialItemData.getCreationTime(), socialItemData.getFullData(),
								socialItemData.getReplyData() });
			} catch (Exception e) {
				LOGGER.error(String.format("Exception in inserting socialitemsdata for tenantId[%d] "
						+ "interactionId[%s]", tenantId, socialItem.getId()), e);
				return false;
			}

			if (chatItem != null && ret > -1) {
				try (F9JdbcDao f9JdbcDao = dbSvc.getSccCustomerDao(tenantId, DBConnType.WRITE_CONN)) {
					ret = f9JdbcDao.update("INSERT INTO chatitems(id,tenantId,wasTerminated,usernames) VALUES(?,?,?,?)",
							new Object[] { chatItem.getId(), tenantId, chatItem.getWasTerminated(),
									chatItem.getUsernames() });
				} catch (Exception e) {
					LOGGER.error(String.format("Exception in inserting chatitems for tenantId[%d] "
							+ "interactionId[%s]", tenantId, chatItem.getId()), e);
					return false;
				}
			}
			if (socialItem.getDirection() != null && !DirectionType.UNKNOWN.equals(socialItem.getDirection())) {
				try (F9JdbcDao f9JdbcDao = dbSvc.getSccCustomerDao(tenantId, DBConnType.WRITE_CONN)) {
					ret = f9JdbcDao.update("INSERT INTO socialitems_ext "
							+ "(socialitems_id, tenantId, direction, lastAgentId) VALUES (?, ?, ?, ?)",
							new Object[] { socialItem.getId(), tenantId,
									socialItem.getDirection().getId(), lastAgentId });
				} catch (Exception e) {
					LOGGER.error(String.format("Exception in inserting socialitems_ext for tenantId[%d] "
							+ "interactionId[%s]", tenantId, socialItem.getId()), e);
					return false;
				}
			}
		}
		return ret > -1 ? true : false;
	}

	/**
	 * Connectivity probe on the main SCC database using F9JdbcDao.UNKNOWN_TENANT. It returns 1 on
	 * success, and any failure propagates to the caller.
	 */
	public Long testSccDb() {
		Long count = null;
		try (F9JdbcDao f9JdbcDao = dbSvc.getSccMainDao(F9JdbcDao.UNKNOWN_TENANT, DBConnType.READ_CONN)) {
			count = f9JdbcDao.queryForObject(
					"select 1 as count",
					(rs, rowNum) -> { return rs.getLong("count"); });
		} catch (Exception e) {
			throw e;
		}
		return count;
	}

	/**
	 * Same probe against the main VCC DAO, which takes no connection type. It returns 1 on
	 * success, and errors propagate to the caller.
	 */
	public Long testVccDb() {
		Long count = null;
		try (F9JdbcDao f9JdbcDao = dbSvc.getVccMainDao(F9JdbcDao.UNKNOWN_TENANT)) {
			count = f9JdbcDao.queryForObject(
					"select 1 as count",
					(rs, rowNum) -> { return rs.getLong("count"); });
		} catch (Exception e) {
			throw e;
		}
		return count;
	}
}

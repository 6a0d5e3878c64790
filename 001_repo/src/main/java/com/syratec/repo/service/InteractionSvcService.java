package com.syratec.repo.service;

import com.syratec.db.dao.F9JdbcDao;
import com.syratec.db.interfaces.IDBAccessService;
import com.syratec.db.util.DBConnType;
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

@Service
public class InteractionSvcService {
    private static final Logger LOGGER = LoggerFactory.getLogger(InteractionSvcService.class);
    @Autowired
    IDBAccessService dbSvc;

    public ChatProfile getChatProfile(final long tenantId, final String profileName) {
        ChatProfile item = null;
        String query = "SELECT p.id, p.groupId, cp.waitMessage " +
                        " FROM profiles p " +
                        " LEFT JOIN chatprofiles cp ON cp.id = p.id " +
                        " WHERE p.tenantId = ? AND p.name = ? AND p.deletionTime=0";

        // no lock is required for read, ensure to close connection when after use
        try (F9JdbcDao f9JdbcDao = dbSvc.getSccDao(tenantId, DBConnType.READ_CONN)) {
            item = f9JdbcDao.queryForObject(query,
                    new Object[] {tenantId, profileName},
                    (rs, rowNum) -> {
                        final ChatProfile cp = new ChatProfile();
                        cp.setProfileName(profileName);
                        cp.setWaitMessage(rs.getString("waitMessage"));
                        cp.setProfileId(rs.getLong("id"));
                        cp.setGroupId(rs.getLong("groupId"));
                        return cp;
                    });
        } catch (Exception e) {
            LOGGER.error(String.format("Exception in querying for tenantId[%d] profileName[%s]", tenantId, profileName), e);
        }

        return item;
    }

    public SocialItemProfile getSocialItemProfileById(final long tenantId, final String id) {
        SocialItemProfile item = null;
        String query = "SELECT si.id, si.tenantid, si.personId, " +
                        " si.title, si.startTime, si.datePublished, si.mediatype, si.submediaType, si.source, si.workedById, " +
                        " si.url, p.five9ProfileId, p.groupId, p.name as profileName, " +
                        " p.enableEW4Email, p.enableEW4Chat, p.enableEW4Case, " +
                        " p.vccDispositionOnly, a.firstName, a.lastName, a.email " +
                        " FROM socialitems si " +
                        " LEFT JOIN profiles p on si.profileId = p.id " +
                        " LEFT JOIN `groups` g on si.groupId=g.id " +
                        " LEFT JOIN author a on si.personId=a.id " +
                        " WHERE si.tenantid = ? " +
                        " AND si.id = ?";

        // no lock is required for read, ensure to close connection when after use
        try (F9JdbcDao f9JdbcDao = dbSvc.getSccDao(tenantId, DBConnType.READ_CONN)) {
            item = f9JdbcDao.queryForObject(query,
                    new Object[] {tenantId, id},
                    new SocialItemProfileRowMapper());
        } catch (Exception e) {
            LOGGER.error(String.format("Exception in querying for tenantId[%d] interactionId[%s]", tenantId, id), e);
        }

        return item;
    }

    public Long getGroupIdByName(final long tenantId, final String name) {
        Long item = 0L;
        String query = "SELECT id from `groups` "+
                       " WHERE tenantId = ? " +
                       " AND name = ?";

        // no lock is required for read, ensure to close connection when after use
        try (F9JdbcDao f9JdbcDao = dbSvc.getSccDao(tenantId, DBConnType.READ_CONN)) {
            item = f9JdbcDao.queryForObject(query,
                new Object[] {tenantId, name},
                new LongRowMapper());
        } catch (Exception e) {
            LOGGER.error(String.format("Exception in querying for tenantId[%d] name[%s]", tenantId, name), e);
        }

        return item;
    }

    public int updateSocialItemRelevancy(final long tenantId, final String id, double relevancy, final long groupId) {
        String query = "UPDATE socialitems set workedById=0, relevancy = IF((relevancy + (?)) > 10, IF((relevancy + (?))>100, 100, (relevancy + (?))) , 11),  groupId=? " +
                       " WHERE tenantid = ? " +
                       " AND id = ?";

        try (F9JdbcDao f9JdbcDao = dbSvc.getSccDao(tenantId, DBConnType.WRITE_CONN)) {
            return f9JdbcDao.update(query,
                             new Object[] { relevancy, relevancy, relevancy, groupId, tenantId, id});
        } catch (Exception e) {
            LOGGER.error(String.format("Exception in updating for tenantId[%d] interactionId[%s]", tenantId, id), e);
            return -1;
        }
    }

    public int updateSocialItemsData(final long tenantId, final String id, final String replyData) {
        String query = "UPDATE socialitemsdata set " +
                       " replyData = ? " +
                       " WHERE tenantid = ? " +
                       " AND id = ?";

        try (F9JdbcDao f9JdbcDao = dbSvc.getSccDao(tenantId, DBConnType.WRITE_CONN)) {
            return f9JdbcDao.update(query,
                             new Object[] { replyData, tenantId, id});
        } catch (Exception e) {
            LOGGER.error(String.format("Exception in updating for tenantId[%d] interactionId[%s] replyData[%s]", tenantId, id, replyData), e);
            return -1;
        }
    }

    public String getSocialItemsData(final long tenantId, final String id) {
        String replyData = null;
        
        String query = "SELECT replyData from socialitemsdata " +
            " WHERE tenantid = ? " +
            " AND id = ?";

        // no lock is required for read, ensure to close connection when after use
        try (F9JdbcDao f9JdbcDao = dbSvc.getSccDao(tenantId, DBConnType.READ_CONN)) {
            replyData = f9JdbcDao.queryForObject(
                query,
                new Object[] {tenantId, id},
                (rs, rowNum) -> rs.getString("replyData"));
        } catch (Exception e) {
            LOGGER.error(String.format("Exception in retrieving replyData for tenantId[%d] interactionId[%s]", tenantId, id), e);
        }
        
        return replyData;
    }

    public boolean hasWorkedByIdUpdated(final long tenantId, final String id) {
        Long count = null;
        
        String query = "SELECT count(1) as count from socialitems " +
            " WHERE tenantid = ? AND id = ? AND workedById=0";

        // no lock is required for read, ensure to close connection when after use
        try (F9JdbcDao f9JdbcDao = dbSvc.getSccDao(tenantId, DBConnType.READ_CONN)) {
            count = f9JdbcDao.queryForObject(
                query,
                new Object[] {tenantId, id},
                (rs, rowNum) -> rs.getLong("count"));
        } catch (Exception e) {
            LOGGER.error(String.format("Exception in querying workedById for tenantId[%d] interactionId[%s]", tenantId, id), e);
        }
        
        return (count != null && count > 0)? true : false;
    }

    public int updateSocialItem(final long tenantId, final String id, final long groupId, final long workedById) {
        String query = "UPDATE socialitems set " +
                       " workedById=?, groupId=?" +
                       " WHERE tenantid = ? " +
                       " AND id = ?";

        try (F9JdbcDao f9JdbcDao = dbSvc.getSccDao(tenantId, DBConnType.WRITE_CONN)) {
            return f9JdbcDao.update(query,
                             new Object[] { workedById, groupId, tenantId, id});
        } catch (Exception e) {
            LOGGER.error(String.format("Exception in updating for tenantId[%d] interactionId[%s]", tenantId, id), e);
            return -1;
        }
    }

    public int insertConnectors(final long tenantId, final String id, final Collection<Long> connectors) {
        int updateCount = 0, result = 0;
        String query = "INSERT INTO socialitems_connector " +
                       " (socialitems_id, connector_id) VALUES (?, ?) ";

        try (F9JdbcDao f9JdbcDao = dbSvc.getSccDao(tenantId, DBConnType.WRITE_CONN)) {
            for (long connectorId : connectors) {
                result = f9JdbcDao.update(query, new Object[] { id, connectorId });
                updateCount += result;
            }
        } catch (Exception e) {
            LOGGER.error(String.format("Exception in inserting for tenantId[%d] interactionId[%s] connectors[%s]", tenantId, id, connectors), e);
        }

        return updateCount;
    }

    public int insertVcc2SccContactMapping(final long tenantId, final long domainId, final long contactId, final String personId) {
        String query = " INSERT into contacts set personId=?, five9domainId=?, five9Id=?";

        try (F9JdbcDao f9JdbcDao = dbSvc.getSccDao(tenantId, DBConnType.WRITE_CONN)) {
            return f9JdbcDao.update(query, new Object[]{personId, domainId, contactId});
        } catch (Exception e) {
            LOGGER.error(String.format("Exception in inserting Vcc2Scc contact mapping for tenantId[%d] " +
                "domainId[%d] contactId[%d] personId[%s]", tenantId, domainId, contactId, personId), e);
            return -1;
        }
    }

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

    public boolean interactionExisted(final long tenantId, final String interactionId) {
        String query = "select count(*) as count from socialitems "
            + "where id=? and tenantId=?";
        Long count = null;
        try (F9JdbcDao f9JdbcDao = dbSvc.getSccDao(-1L, DBConnType.READ_CONN)) {
            count = f9JdbcDao.queryForObject(query,
                new Object[]{interactionId, tenantId}, (rs, rowNum) -> rs.getLong("count"));
        } catch (Exception e) {
            throw e;
        }
        return count != null && count >0 ? true : false;
    }

    public boolean insertSocialItems(final long tenantId, final SocialItem socialItem,
                                     final SocialItemData socialItemData, final ChatItem chatItem) {
        int ret = -1;
        SocialItem si = socialItem;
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
                            si.getId(), tenantId, si.getProfileId(), si.getId(), "",
                            si.getTitle(), si.getDatePublished(), si.getMediaType(),
                            si.getStartTime(), si.getWorkedById(), si.getDispositionId(), si.getWasResponded(),
                            si.getResDate(), si.getSource(), si.getSubmediaType()
                    });
        } catch (Exception e) {
            LOGGER.error(String.format("Exception in inserting socialitems for tenantId[%d] interactionId[%s]", tenantId, socialItem.getId()), e);
        }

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
                }
            }

            if (socialItem.getDirection() != null && !DirectionType.UNKNOWN.equals(socialItem.getDirection())) {
                try (F9JdbcDao f9JdbcDao = dbSvc.getSccDao(tenantId, DBConnType.WRITE_CONN)) {
                    ret = f9JdbcDao.update("INSERT INTO socialitems_ext (socialitems_id, tenantId, direction) VALUES (?, ?, ?)",
                            new Object[]{socialItem.getId(), tenantId, socialItem.getDirection().getId()});
                } catch (Exception e) {
                    LOGGER.error(String.format("Exception in inserting socialitems_ext for tenantId[%d] interactionId[%s]", tenantId, socialItem.getId()), e);
                }
            }
        }
        return ret > -1;
    }

    public Long testSccDb() {
        String query = "select 1 as count";
        Long count = null;
        try (F9JdbcDao f9JdbcDao = dbSvc.getSccDao(-1L, DBConnType.READ_CONN)) {
            count = f9JdbcDao.queryForObject(query, (rs, rowNum) -> rs.getLong("count"));
        } catch (Exception e) {
            throw e;
        }
        return count;
    }

    public Long testVccDb() {
        String query = "select 1 as count";
        Long count = null;
        try (F9JdbcDao f9JdbcDao = dbSvc.getVccMainDao(-1L)) {
            count = f9JdbcDao.queryForObject(query, (rs, rowNum) -> rs.getLong("count"));
        } catch (Exception e) {
            throw e;
        }
        return count;
    }
}

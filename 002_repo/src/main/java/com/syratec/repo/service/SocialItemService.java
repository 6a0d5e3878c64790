package com.syratec.repo.service;

import com.syratec.db.dao.F9JdbcDao;
import com.syratec.db.interfaces.IDBAccessService;
import com.syratec.db.util.DBConnType;
import com.syratec.repo.mapper.SocialItemRowMapper;
import com.syratec.repo.model.SocialItem;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class SocialItemService {

    @Autowired
    IDBAccessService dbSvc;

    public SocialItem getSocialItemById(long tenantid, String id) {
        SocialItem item = null;
        try (F9JdbcDao f9JdbcDao = dbSvc.getSccCustomerDao(tenantid, DBConnType.READ_CONN)) {
            String SELECT_SOCIALITEM_BY_ID = "SELECT socialitems.id, socialitems.tenantid, socialitems.profileid, " +
                    "socialitems.socialitemid, socialitems.source, socialitems.url, socialitems.title, " +
                    "socialitems.publicationid, socialitems.authoraccount, socialitems.datepublished," +
                    " socialitems.mediatype, socialitems.author, socialitems.influencescore, socialitems.relevancy, socialitems.starttime, socialitems.description, socialitems.workedbyid, " +
                    "ifnull(ext.dispositionId, socialitems.dispositionid) AS dispositionid, " +
                    "socialitems.wasresponded, socialitems.sentiment,socialitemstags.sentimentscore, socialitemstags.manualissue, " +
                    "socialitemstags.autoissue, socialitemstags.detectedissue, " +
                    "clusters.name as clustername, clusters.tag, clusters.classification, " +
                    "author.name as authorname, author.influencescore as authorinfluencescore, author.enterprisescore as authorenterprisescore, " +
                    "author.timezone as authortimezone, author.locale as authorlocale,author.locationname as authorlocationname, " +
                    "profiles.name as profilename, profiles.nbafilename, profiles.rulesfilename, profiles.vccDispositionOnly, socialitemsdata.replyData as replyData"+
                    " FROM socialitems" +
                    " LEFT JOIN socialitemstags ON socialitems.id = socialitemstags.socialItemId" +
                    " LEFT JOIN clusters ON clusters.id = socialitemstags.autoIssue " +
                    " LEFT JOIN author on socialitems.personId = author.id " +
                    " LEFT JOIN profiles on socialitems.profileid = profiles.id" +
                    " LEFT JOIN socialitems_ext ext ON socialitems.id = ext.socialitems_id" +
                    " LEFT JOIN socialitemsdata ON socialitems.id = socialitemsdata.id" +
                    " WHERE socialitems.tenantid = ? " +
                    " AND socialitems.id = ?";

            item = f9JdbcDao.queryForObject(SELECT_SOCIALITEM_BY_ID, new Object[]{tenantid, id}, new SocialItemRowMapper());

        } catch (Exception ex) {
            throw ex;
        }

        return item;
    }

    public void setDisposition(long tenantid, String itemid, long dispositionid, long now, boolean isclosed, int isVccId) {
         try (F9JdbcDao f9JdbcDao = dbSvc.getSccCustomerDao(tenantid, DBConnType.WRITE_CONN)) {
             if (isclosed) {
                 String UPDATE_SOCIALITEM_DISPOSITION = "UPDATE socialitems SET wasResponded = 1, resDate = If(resDate > 0, resDate, ?), dispositionTime=? WHERE id = ?";
                 f9JdbcDao.update(UPDATE_SOCIALITEM_DISPOSITION, new Object[]{now, now, itemid});
             } else {
                 String UPDATE_SOCIALITEM_DISPOSITION = "UPDATE socialitems SET dispositionTime=?, lastDispositionId = ? WHERE id = ?";
                 f9JdbcDao.update(UPDATE_SOCIALITEM_DISPOSITION, new Object[]{now, dispositionid, itemid});
             }
             String INSERT_OR_UPDATE_SOCIALITEMS_EXT = "INSERT INTO socialitems_ext (socialitems_id, tenantId, is_unified_disposition, dispositionId) VALUES (?, ?, ?, ?) ON DUPLICATE KEY UPDATE is_unified_disposition = ?, dispositionId = ?";
             f9JdbcDao.update(INSERT_OR_UPDATE_SOCIALITEMS_EXT, new Object[]{itemid, tenantid, isVccId, dispositionid, isVccId, dispositionid});
        } catch (Exception ex) {
            throw ex;
        }
    }

    public void setTagsSpamScore(long tenantid, String itemid, int spam) {
        try (F9JdbcDao f9JdbcDao = dbSvc.getSccCustomerDao(tenantid, DBConnType.WRITE_CONN)) {
            String INSERT_OR_UPDATE_SOCIALITEMSTAGS = "INSERT INTO socialitemstags(tenantID, socialItemId, spamScore) VALUES(?, ?, ?) ON DUPLICATE KEY UPDATE spamScore = ?";
            f9JdbcDao.update(INSERT_OR_UPDATE_SOCIALITEMSTAGS, new Object[]{tenantid, itemid, spam, spam});
        } catch (Exception ex) {
            throw ex;
        }
    }

}

package com.syratec.repo.service;

import com.syratec.db.dao.F9JdbcDao;
import com.syratec.db.interfaces.IDBAccessService;
import com.syratec.db.util.DBConnType;
import com.syratec.repo.mapper.SocialItemDataRowMapper;
import com.syratec.repo.model.SocialItemData;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class SocialItemsDataService {

    @Autowired
    IDBAccessService dbSvc;

    public SocialItemData getSocialItemsDataBySocialItemId(long tenantid, String  id) {
        SocialItemData item = null;
        try (F9JdbcDao f9JdbcDao = dbSvc.getSccCustomerDao(tenantid, DBConnType.READ_CONN)) {
            String SELECT_SOCIALITEM_BY_ID = "SELECT id, tenantId, socialItemId, "+
                    "profileId, creationTime, fullData, replyData, "+
                    "telligentKnowledged, telligentContainerId, sidProcessingStatus "+
                    "FROM socialitemsdata WHERE tenantid = ? AND id = ?";

            item = f9JdbcDao.queryForObject(SELECT_SOCIALITEM_BY_ID, new Object[]{tenantid,  id}, new SocialItemDataRowMapper());

        } catch (Exception ex) {
            throw ex;
        }
        return item;
    }
}

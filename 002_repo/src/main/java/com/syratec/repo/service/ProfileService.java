package com.syratec.repo.service;

import com.syratec.db.dao.F9JdbcDao;
import com.syratec.db.interfaces.IDBAccessService;
import com.syratec.db.util.DBConnType;
import com.syratec.repo.mapper.ProfileRowMapper;
import com.syratec.repo.model.Profile;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class ProfileService {

    @Autowired
    IDBAccessService dbSvc;

    public Long getProfileIdByName(long tenantid, String name) {
        try (F9JdbcDao f9JdbcDao = dbSvc.getSccCustomerDao(tenantid, DBConnType.READ_CONN)) {
            String SELECT_PROFILEBY_NAME = "SELECT id FROM profiles WHERE tenantId = ? AND name = ?";
            Profile item = f9JdbcDao.queryForObject(SELECT_PROFILEBY_NAME, new Object[]{tenantid, name}, new ProfileRowMapper());
            return item.getId();
        } catch (Exception ex) {
            throw ex;
        }
    }

    public Profile getProfileByFive9ProfileId(long tenantid, long five9ProfileId) {
        try (F9JdbcDao f9JdbcDao = dbSvc.getSccCustomerDao(tenantid, DBConnType.READ_CONN)) {
            String SELECT_PROFILEBY_Five9ProfileId = "SELECT id, name, nbafilename, rulesfilename FROM profiles WHERE tenantId = ? AND five9ProfileId = ?";
            return f9JdbcDao.queryForObject(SELECT_PROFILEBY_Five9ProfileId,
                    new Object[]{tenantid, five9ProfileId},
                    new ProfileRowMapper());

        } catch (Exception ex) {
            throw ex;
        }
    }
}

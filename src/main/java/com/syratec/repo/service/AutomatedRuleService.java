/*
 * Stores an automated rule row for a tenant through a per-tenant write DAO that is closed after
 * the insert.
 */
package com.syratec.repo.service;

import com.syratec.db.dao.F9JdbcDao;
import com.syratec.db.interfaces.IDBAccessService;
import com.syratec.db.util.DBConnType;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class AutomatedRuleService {
	
	@Autowired
    IDBAccessService dbSvc;

	public void addAutomatedRule(long tenantid, String itemid, String priority, String posttag, long ctime, String profileid){
        try (F9JdbcDao f9JdbcDao = dbSvc.getSccDao(tenantid, DBConnType.WRITE_CONN)) {

        	// Inserts one row per call with no duplicate check, and the affected row count is
        	// dropped; exceptions propagate unlogged.
        	f9JdbcDao.update("insert into automatedrules (tenantid, itemid, priority, posttag, ctime, profileId) values (?, ?, ?, ?, ?, ?)",
                    new Object[]{tenantid, itemid, priority, posttag, ctime, profileid});

        } catch (Exception e) {
            throw e;
        }
    }
	

}

package com.syratec.repo.service;

import com.syratec.db.dao.F9JdbcDao;
import com.syratec.db.interfaces.IDBAccessService;
import com.syratec.db.util.DBConnType;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class AgentNextActionService {
    
    @Autowired
    IDBAccessService dbSvc;
    
    public void addAgentNextAction(long tenantid, String itemid, String guvnor, String action, long ctime, String profileid) {
        try (F9JdbcDao f9JdbcDao =  dbSvc.getSccCustomerDao(tenantid, DBConnType.WRITE_CONN)) {
            f9JdbcDao.update("insert into agentnextaction (itemid, guvnor, action, ctime, profileid, tenantid) VALUES (?, ?, ?, ?, ?,?) ON DUPLICATE KEY UPDATE action=?, ctime=?",
                new Object[] {itemid, guvnor, action, ctime, profileid, tenantid, action, ctime});
        } catch (Exception e1) {
            throw e1;
        }
    }
}

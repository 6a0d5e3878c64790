/*
 * Records that a user applied a disposition to an item within a tenant, writing one row through
 * that tenant's write connection.
 */
package com.syratec.repo.service;

import com.syratec.db.dao.F9JdbcDao;
import com.syratec.db.interfaces.IDBAccessService;
import com.syratec.db.util.DBConnType;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class ItemsDispositionService {

    @Autowired
    IDBAccessService dbSvc;

    public void addDispositionHistory(final long tenantid, final String itemid, final long dispositionid, final long userid, final long now) {
        // If the insert hits an existing key, only updatetime is overwritten with now, so the
        // sixth parameter repeats now.
        String query = "INSERT INTO itemsdispositions (id, tenantid, dispositionid, userid, updatetime) VALUES (?, ?, ?, ?, ?) " +
                        "ON DUPLICATE KEY UPDATE updatetime=?";

        // Try-with-resources closes the DAO after the write, even when it fails.
        try (F9JdbcDao f9JdbcDao = dbSvc.getSccDao(tenantid, DBConnType.WRITE_CONN)) {
            f9JdbcDao.update(query, new Object[]{itemid, tenantid, dispositionid, userid, now, now});
        } catch (Exception e) {
            throw e;
        }
    }
}

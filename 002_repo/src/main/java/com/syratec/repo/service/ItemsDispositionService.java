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

	public void addDispositionHistory(long tenantid, String itemid, long dispositionid, long userid, long now) {
		try (F9JdbcDao f9JdbcDao = dbSvc.getSccCustomerDao(tenantid, DBConnType.WRITE_CONN)) {
			f9JdbcDao.update("INSERT INTO itemsdispositions "
					+ "(id, tenantid, dispositionid, userid, updatetime) VALUES "
					+ "(?, ?, ?, ?, ?) ON DUPLICATE KEY UPDATE updatetime=?",
					new Object[] {itemid, tenantid, dispositionid, userid, now, now });
		} catch (Exception e) {
			throw e;
		}
	}
}

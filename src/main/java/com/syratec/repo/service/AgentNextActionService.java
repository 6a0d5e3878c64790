/*
 * Records a next action for an item through a write connection opened per call and closed by
 * try-with-resources.
 */
package com.syratec.repo.service;

import com.syratec.db.dao.F9JdbcDao;
import com.syratec.db.interfaces.IDBAccessService;
import com.syratec.db.util.DBConnType;
import com.syratec.repo.query.Query;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class AgentNextActionService {

	@Autowired
	IDBAccessService dbSvc;
	
	public void addAgentNextAction(long tenantid, String itemid, String guvnor, String action, long ctime, String profileid) {
		try (F9JdbcDao f9JdbcDao = dbSvc.getSccDao(tenantid, DBConnType.WRITE_CONN)) {
			// Eight binds: the six insert values, then action and ctime again, so an existing row
			// with the same key gets the new action and time while its other columns stay.
			f9JdbcDao.update(Query.QRY_INSERT_NEXT_ACTION, itemid, guvnor, action, ctime, profileid, tenantid, action, ctime);
			return;
		}catch (Exception e){
			throw e;
		}
	}
}

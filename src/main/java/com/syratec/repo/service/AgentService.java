/*
 * Loads one agent by user and tenant through a read connection, mapping the joined row with
 * AgentRowMapper.
 */
package com.syratec.repo.service;

import com.syratec.db.dao.F9JdbcDao;
import com.syratec.db.interfaces.IDBAccessService;
import com.syratec.db.util.DBConnType;
import com.syratec.repo.mapper.AgentRowMapper;
import com.syratec.repo.model.Agent;
import com.syratec.repo.query.Query;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class AgentService {
	
	@Autowired
	IDBAccessService dbSvc;
	
	public Agent getAgent(long tenantId, long userId) {
		Agent agent = null;
		// the connection is always taken for tenant 421; the query itself filters by tenantId
		try (F9JdbcDao f9JdbcDao = dbSvc.getSccDao(421L, DBConnType.READ_CONN)) {
			// Binds user id then tenant id, matching the query's order. Tenants are inner-joined,
			// so a user whose tenant id differs yields no row; telligentusers is left-joined,
			// leaving username null without a match.
			agent = f9JdbcDao.queryForObject(Query.QRY_SCC_AGENT, new Object[]{userId, tenantId}, new AgentRowMapper());
			return agent;
		}catch (Exception e){
			throw e;
		}
	}

}

/*
 * Reads profile rows for one tenant over a read connection taken from the injected
 * IDBAccessService: one lookup by name that yields just the id, and one by a second profile
 * identifier that yields id, name and the two file name columns. Each method opens the DAO in
 * try-with-resources so it is closed on return or on error, maps the row with ProfileRowMapper and
 * rethrows any exception unchanged.
 */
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
	
		try (F9JdbcDao f9JdbcDao = dbSvc.getSccDao(tenantid, DBConnType.READ_CONN)) {
			
			// Only the id column is selected, so getId is the only part of the mapped Profile read
			// below.
			String query =  "SELECT id FROM profiles WHERE tenantId = ? AND name = ?";
						
			Profile profile =				
					f9JdbcDao.queryForObject(query,
							new Object[] {tenantid, name},
						 	new ProfileRowMapper());
		

			return profile.getId();
			
		}
		catch(Exception e) {
			
			throw e;
		}
		
		
	}
	

	public Profile getProfileByFive9ProfileId(long tenantid, long five9ProfileId) {
	
		try (F9JdbcDao f9JdbcDao = dbSvc.getSccDao(tenantid, DBConnType.READ_CONN)) {
			
			// The tenant and the second argument must both match, and the selected columns are the
			// ones ProfileRowMapper fills here.
			String query =  "SELECT id, name, nbafilename, rulesfilename FROM profiles WHERE tenantId = ? AND five9ProfileId = ?";
						
			Profile profile =				
					f9JdbcDao.queryForObject(query,
							new Object[] {tenantid, five9ProfileId},
						 	new ProfileRowMapper());
		

			return profile;
			
		}
		catch(Exception e) {
			
			throw e;
		}
		
		
	}

}

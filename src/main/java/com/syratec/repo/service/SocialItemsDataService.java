/*
 * Fetches the stored payload row of one social item, including its full and reply data and its
 * processing status, by tenant and id over a read connection. The DAO is closed through
 * try-with-resources, and any failure is rethrown unchanged. The id is the same key that
 * SocialItemService joins to socialitems.id when it reads replyData.
 */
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
	
	
	public SocialItemData getSocialItemsDataBySocialItemId(long tenantid, String id) {
		
		SocialItemData si = null;
		try (F9JdbcDao f9JdbcDao = dbSvc.getSccDao(tenantid, DBConnType.READ_CONN)) {
			
			String query = "SELECT id, tenantId, socialItemId, profileId, creationTime, fullData, replyData," 
					+ " telligentKnowledged, telligentContainerId, sidProcessingStatus"			
					+" FROM socialitemsdata"
					+" WHERE tenantid = ? AND id = ?" ;
										
			
				 si = 				
					f9JdbcDao.queryForObject(query,
							new Object[] {tenantid, id},
							new SocialItemDataRowMapper());		

		}
		catch(Exception e) {
			
			throw e;
		}
		
		return si;
	}
	
	
	
}

/*
 * Reads an attribute with its values and adds or removes an item's attribute link; each method
 * opens its own connection per call, and try-with-resources closes it even when a statement
 * throws.
 */
package com.syratec.repo.service;

import com.syratec.db.dao.F9JdbcDao;
import com.syratec.db.interfaces.IDBAccessService;
import com.syratec.db.util.DBConnType;
import com.syratec.repo.mapper.AttributeValueRowMapper;
import com.syratec.repo.model.Attribute;
import com.syratec.repo.model.AttributeValue;
import com.syratec.repo.query.Query;

import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class AttributeService {

	@Autowired
	IDBAccessService dbSvc;
	
	public Attribute getAttributeByName(long tenantid, String name) {
		Attribute retValue = null;
		try (F9JdbcDao f9JdbcDao = dbSvc.getSccDao(tenantid, DBConnType.READ_CONN)) {
			// The left join returns one row per value of the named attribute, or a single row with
			// empty value columns when it has none; getId and getName on those rows supply the
			// attribute's own fields.
			List<AttributeValue> attvalues = f9JdbcDao.query(Query.QRY_ATTRIBUTE_BY_NAME, new Object[] { tenantid, name }, new AttributeValueRowMapper());
			for (AttributeValue attvalue : attvalues) {
				// The first row seeds the Attribute's id and name; every row, the first included,
				// is then added as a value.
				if (retValue == null) {
					retValue = new Attribute();
					retValue.setId(attvalue.getId());
					retValue.setName(attvalue.getName());
				}
				retValue.addValue(attvalue);
			}
			// Null when no attribute of that name exists for the tenant.
			return retValue;
		}catch (Exception e){
			throw e;
		}
	}
	
	/**
	 * Binds item id and attribute id only; the tenant id picks the connection but is not bound.
	 */
	public void deleteItemAttribute(long tenantid, String itemid, String attributeid) {
		try (F9JdbcDao f9JdbcDao = dbSvc.getSccDao(tenantid, DBConnType.WRITE_CONN)) {
			f9JdbcDao.update(Query.QRY_DELETE_ITEM_ATTRIBUTE,  itemid, attributeid);
			return;
		}catch (Exception e){
			throw e;
		}
	}
	
	/**
	 * Binds tenant id, item id, attribute id and value id in the insert's column order.
	 */
	public void insertItemAttribute(long tenantid, String itemid, String attributeid, String valueid) {
		try (F9JdbcDao f9JdbcDao = dbSvc.getSccDao(tenantid, DBConnType.WRITE_CONN)) {
			f9JdbcDao.update(Query.QRY_INSERT_ITEM_ATTRIBUTE,  tenantid, itemid, attributeid, valueid);
			return;
		}catch (Exception e){
			throw e;
		}
	}
}

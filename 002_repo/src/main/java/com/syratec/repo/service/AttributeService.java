package com.syratec.repo.service;

import com.syratec.db.dao.F9JdbcDao;
import com.syratec.db.interfaces.IDBAccessService;
import com.syratec.db.util.DBConnType;
import com.syratec.repo.mapper.AttributeValueRowMapper;
import com.syratec.repo.model.Attribute;
import com.syratec.repo.model.AttributeValue;

import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * Attribute Service class
 */

@Service
public class AttributeService {
    
    @Autowired
    IDBAccessService dbSvc;
    
    public Attribute getAttributeByName(long tenantid, String name) {
        Attribute attribute = null;
        
        try (F9JdbcDao f9JdbcDao =  dbSvc.getSccCustomerDao(tenantid, DBConnType.READ_CONN)) {
            List<AttributeValue> attributeValues = f9JdbcDao.query("select attributes.name, attributes.attid, attributesvalues.attributevalue, attributesvalues.attvalueid from attributes left join attributesvalues on attributes.attid = attributesvalues.attid where attributes.tenantid = ? and attributes.name = ?",
                                new Object[] {tenantid, name}, new AttributeValueRowMapper());
            for (AttributeValue av : attributeValues) {
                if (attribute == null) {
                    attribute = new Attribute();
                    attribute.setId(av.getId());
                    attribute.setName(av.getName());
                }
                attribute.addValue(av);
                
            }
        } catch (Exception e1) {
            throw e1;
        }
        
        
        return attribute;
    }
    
    public void deleteItemAttribute(long tenantid, String itemid, String attributeid) {
        try (F9JdbcDao f9JdbcDao =  dbSvc.getSccCustomerDao(tenantid, DBConnType.WRITE_CONN)) {
            f9JdbcDao.update("delete from itemsAttributes WHERE itemId = ? and attributeId = ?",
                    new Object[] {itemid, attributeid});
        } catch (Exception e) {
            throw e;
        }
    }
    
    public void insertItemAttribute(long tenantid, String itemid, String attributeid, String valueid) {
        try (F9JdbcDao f9JdbcDao =  dbSvc.getSccCustomerDao(tenantid, DBConnType.WRITE_CONN)) {
            f9JdbcDao.update("insert into itemsAttributes (tenantId,itemId,attributeId,attributeValue) values (?,?,?,?)",
                    new Object[] {tenantid, itemid, attributeid, valueid});
        } catch (Exception e) {
            throw e;
        }
    }
}

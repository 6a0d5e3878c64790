package com.syratec.repo.service;

import com.syratec.db.dao.F9JdbcDao;
import com.syratec.db.interfaces.IDBAccessService;
import com.syratec.db.util.DBConnType;
import com.syratec.foundation.model.IdGenerator;
import com.syratec.repo.mapper.AuthorVccFieldRowMapper;
import com.syratec.repo.mapper.AuthorWithVccIdRowMapper;
import com.syratec.repo.model.Author;
import com.syratec.repo.model.VccContactField;

import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.jdbc.core.RowMapper;
import org.springframework.stereotype.Service;

@Service
public class VccDBService {
    private static final  Logger LOGGER = LoggerFactory.getLogger(VccDBService.class);

    @Autowired
    IDBAccessService dbSvc;

    public enum FIELDNAMES {first_name, last_name}

    public Author getContactInSccByEmail(long tenantId, String email) {
        Author author = null;
        try (F9JdbcDao f9JdbcDao = dbSvc.getSccCustomerDao(tenantId, DBConnType.READ_CONN)) {
            String SELECT_AUTHORCONTACT_BY_EMAIL = "SELECT a.*, c.* " +
                    " FROM author a left join contacts c on a.personId=c.personId " +
                    " WHERE a.tenantid = ? AND a.email = ? AND a.deletionTime=0";
            author = f9JdbcDao.queryForObject(SELECT_AUTHORCONTACT_BY_EMAIL,
                    new Object[]{tenantId, email},
                    new AuthorWithVccIdRowMapper());
            if(author!=null) {
                author.setTenantId(tenantId);
                author.setEmail(email);
            }

        } catch (Exception ex) {
            LOGGER.error(String.format("Exception in querying for tenantId[%d] email[%s]", tenantId, email), ex);
            throw ex;
        }
    return author;
    }

    public Author getContactInVccByEmail(long tenantId, long partitionId, String email) {
        Author author = null;
        List<VccContactField> contactFieldList = null;
        try (F9JdbcDao f9JdbcDao = dbSvc.getVccCustomerDao(tenantId)) {
            String SELECT_AUTHORCONTACT_BY_EMAIL = "SELECT o.crm_fk, o.type,  cfio.name, o.data " +
                    "  FROM crm_field_info cfii " +
                    "  INNER JOIN partition_?_crm_data i ON cfii.type = i.type " +
                    "  INNER JOIN partition_?_crm_data o ON i.crm_fk = o.crm_fk " +
                    "  INNER JOIN crm_field_info cfio ON cfio.type = o.type " +
                    "  WHERE (cfio.name='first_name'  || cfio.name='last_name'  || cfio.name='email') " +
                    "  AND cfii.data_type = 9 " +
                    " AND i.data = ?";

            contactFieldList = f9JdbcDao.query(SELECT_AUTHORCONTACT_BY_EMAIL,
                    new Object[]{partitionId, partitionId, email},
                    new AuthorVccFieldRowMapper());
        } catch (Exception ex) {
            LOGGER.error(String.format("Exception in querying for tenantId[%d] email[%s]", tenantId, email), ex);
            throw ex;
        }

        //turn the fieldlist into an author
        if (contactFieldList!=null){
            author = createAuthor();
            author.setTenantId(tenantId);
            author.setEmail(email);
            long contactId = 0;
            for (VccContactField contactField: contactFieldList) {
                if (contactId <= 0) {
                    contactId = contactField.getContactId();
                }
                if (FIELDNAMES.first_name.name().equals(contactField.getFieldName())) {
                    author.setFirstName(contactField.getFieldValue());
                }
                if( FIELDNAMES.last_name.name().equals(contactField.getFieldName()))
                    author.setLastName(contactField.getFieldValue());
            }
            author.setVccContactId(contactId);
        }
       return author;
    }

    public int updateContactInSCC(long tenantId, Author author) {
        try (F9JdbcDao f9JdbcDao = dbSvc.getSccCustomerDao(tenantId, DBConnType.WRITE_CONN)) {
            String UPDATE_VCC_CONTACT = "UPDATE author set name=?,firstName=?,middleName=?, "+
                    " lastName = ?, email= ?, birthday= ?, gender=?, " +
                    "timezone=?, locale=?, locationName=?,bio=? WHERE id = ? and tenantId = ?";
            return f9JdbcDao.update(UPDATE_VCC_CONTACT,
                    new Object[]{
                            author.getName(),
                            author.getFirstName(), author.getMiddleName(),
                            author.getLastName(), author.getEmail(),
                            author.getBirthday(), author.getGender(),
                            author.getTimezone(), author.getLocale(), author.getLocationName(),
                            author.getBio(),
                            author.getId(),
                            tenantId});
        } catch (Exception ex) {
            LOGGER.error(String.format("Exception in updating an SCC contact for tenantId[%d] id[%s]", tenantId, author.getId()), ex);
            throw ex;
        }

    }

    public int insertContactInSCC(long tenantId, Author author){
        try (F9JdbcDao f9JdbcDao = dbSvc.getSccCustomerDao(tenantId, DBConnType.WRITE_CONN)) {
            String INSERT_CONTACT_AUTHOR = "INSERT INTO author (id,tenantId, name, "
                    + "firstName, middleName, lastName, email, influenceScore, birthday, gender,timezone,"
                    + "locale,locationName,personId,bio) "
                    + "VALUES (?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?)";
            return f9JdbcDao.update(INSERT_CONTACT_AUTHOR, new Object[]{
                    author.getId(), tenantId, author.getName(), author.getFirstName(),
                    author.getMiddleName(), author.getLastName(), author.getEmail(),
                    author.getInfluenceScore(), author.getBirthday(), author.getGender(),
                    author.getTimezone(), author.getLocale(), author.getLocationName(),
                    author.getId(), author.getBio()});
        } catch (Exception ex) {
            LOGGER.error(String.format("Exception in insert an SCC contact for tenantId[%d] id[%s]", tenantId, author.getId()), ex);
            throw ex;
        }
    }

    public boolean authorExists(long tenantId, String authorId){
        try (F9JdbcDao f9JdbcDao = dbSvc.getSccCustomerDao(tenantId, DBConnType.READ_CONN)) {
            String SELECT_AUTHOR_BY_ID = "SELECT count(*) as count FROM author WHERE id = ? AND tenantId=?";
            long count= f9JdbcDao.queryForObject(SELECT_AUTHOR_BY_ID, new Object[]{authorId,tenantId},new RowMapper<Long>() {
                @Override
                public Long mapRow(ResultSet resultSet, int rowNum) throws SQLException {
                    return resultSet.getLong("count");
                }
            });
            return count>0;
        } catch (Exception ex) {
            LOGGER.error(String.format("Exception in querying an SCC contact for tenantId[%d] id[%s]", tenantId, authorId), ex);
            throw ex;
        }
    }

    //Builds a new author with a fresh id and default values
    public Author createAuthor(){
        Author author = new Author();
        author.setId(IdGenerator.generate());

        author.setInfluenceScore(0.0);
        author.setSpamScore(0);
        author.setEnterpriseScore(0);
        author.setGender(0);

        author.setBirthday(0L);

        author.setTimezone("");
        author.setLocale("");
        author.setLocationName("");
        author.setBio("");

        return author;
    }

}

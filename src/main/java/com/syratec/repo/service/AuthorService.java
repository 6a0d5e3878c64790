/*
 * Reads and writes a tenant's author records. Every database method takes a per-tenant DAO from
 * the injected access service in try-with-resources, so the DAO is closed after its one statement.
 * It picks the read or write connection by whether the statement changes data. The SCC methods use
 * the author, authoraccounts and author_docs tables. The VCC lookup instead uses the tenant's
 * customer DAO and folds field rows into a fresh Author from createAuthor. Failures are logged
 * with the tenant and key, except in getAuthors, and then rethrown.
 */
package com.syratec.repo.service;

import com.syratec.db.dao.F9JdbcDao;
import com.syratec.db.interfaces.IDBAccessService;
import com.syratec.db.util.DBConnType;
import com.syratec.repo.mapper.AuthorAccountRowMapper;
import com.syratec.repo.mapper.AuthorRowMapper;
import com.syratec.repo.mapper.AuthorVccFieldRowMapper;
import com.syratec.repo.mapper.AuthorWithVccIdRowMapper;
import com.syratec.repo.model.Author;
import com.syratec.repo.model.AuthorAccount;
import com.syratec.repo.model.VccContactField;

import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.List;
import java.util.UUID;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.jdbc.core.RowMapper;
import org.springframework.stereotype.Service;

@Service
public class AuthorService {

    private static final Logger LOGGER = LoggerFactory.getLogger(AuthorService.class);
    @Autowired
    IDBAccessService dbSvc;

    /**
     * getContactInVccByEmail compares row field names with name() of these constants, so the
     * spelling must match the crm_field_info names exactly.
     */
    public enum FIELDNAMES {
        tenant_Id,
        id,
        spam_score,
        enterprise_score,
        name,
        first_name,
        last_name,
        email,
        gender,
        locale,
        influence_score,
        timezone,
        location_name,
        birthday,
        bio,
        accounts,
        topics,
        modification_time,
        creation_time,
        number1,
        number2,
        number3,
        company,
        street,
        street2,
        city,
        state,
        zip,
        country,
        avatar
    }

    /**
     * Returns every author row for the tenant, mapped by AuthorRowMapper; exceptions pass on
     * without being logged.
     */
    public List<Author> getAuthors(long tenantId) {
        List<Author> authors = null;
        try (F9JdbcDao f9JdbcDao = dbSvc.getSccDao(tenantId, DBConnType.READ_CONN)){
            authors = f9JdbcDao.query("select * from author where tenantId = ?", new Object[]{tenantId}, new AuthorRowMapper());
        } catch (Exception e) {
            throw e;
        }
        return authors;
    }


    public Author getContactInSccByEmail(long tenantId, String email) {
        Author author = null;

        try (F9JdbcDao f9JdbcDao = dbSvc.getSccDao(tenantId, DBConnType.READ_CONN)){
            // Only rows with deletionTime 0 match, and the left join keeps an author who has no
            // contacts row.
            author = f9JdbcDao.queryForObject("SELECT a.*, c.*  FROM author a left join contacts c on a.personId=c.personId  WHERE a.tenantid = ? AND a.email = ? AND a.deletionTime=0",
                    new Object[]{tenantId, email}, new AuthorWithVccIdRowMapper());
            if (author != null){
                // tenantId and email are set from the arguments, not read from the row.
                author.setTenantId(tenantId);
                author.setEmail(email);
            }

        } catch (Exception e) {
            LOGGER.error(String.format("Exception in querying for tenantId[%d] email[%s]", tenantId, email), e);
            throw e;
        }

        return author;
    }

    /**
     * Returns null when the email matches no VCC contact; otherwise returns a new Author whose
     * vccContactId is the crm_fk found.
     */
    public Author getContactInVccByEmail(long tenantId, long partitionId, String email) {

        Author author = null;
        List<VccContactField> contactFieldList = null;

        try ( F9JdbcDao f9JdbcDao = dbSvc.getVccCustomerDao( tenantId)){

            // Inner alias i is the row whose field has data_type 9 and whose data equals the
            // email. Outer alias o gives the first_name, last_name and email fields sharing that
            // crm_fk. partitionId is bound twice, once for each partition table placeholder.
            contactFieldList = f9JdbcDao.query("SELECT o.crm_fk, o.type,  cfio.name, o.data   FROM crm_field_info cfii   INNER JOIN partition_?_crm_data i ON cfii.type = i.type   INNER JOIN partition_?_crm_data o ON i.crm_fk = o.crm_fk   INNER JOIN crm_field_info cfio ON cfio.type = o.type   WHERE (cfio.name='first_name'  || cfio.name='last_name'  || cfio.name='email')   AND cfii.data_type = 9  AND i.data = ?",
                    new Object[]{partitionId, partitionId, email},
                    new AuthorVccFieldRowMapper());

        } catch (Exception e) {
            LOGGER.error(String.format("Exception in querying for tenantId[%d] email[%s]", tenantId, email), e);
            throw e;
        }

        // With no rows the author stays null.
        if (contactFieldList != null && !contactFieldList.isEmpty()) {
            author = createAuthor();
            author.setTenantId(tenantId);
            author.setEmail(email);
            long contactId = 0;

            for ( VccContactField contactField : contactFieldList ){
                // Keeps the first positive crm_fk seen. For rows with ids 0, 42, 42 the result is
                // 42; if none is positive it stays 0.
                if (contactId <=0){
                    contactId =  contactField.getContactId();
                }
                // Rows named email are not copied, since the email comes from the argument. If
                // several first_name rows occur, the last one wins.
                if (FIELDNAMES.first_name.name().equals(contactField.getFieldName())) {
                    author.setFirstName(contactField.getFieldValue());
                }
                if (FIELDNAMES.last_name.name().equals(contactField.getFieldName())) {
                    author.setLastName(contactField.getFieldValue());
                }
            }
            author.setVccContactId(contactId);
        }
        return author;
    }


    public int updateContactInSCC(long tenantId, Author author) {

        try (F9JdbcDao f9JdbcDao = dbSvc.getSccDao(tenantId, DBConnType.WRITE_CONN)){

            // Overwrites all eleven columns with the author's values, nulls included, for the row
            // matching both id and tenantId. Returns the affected row count, so 0 means no such
            // author.
            return f9JdbcDao.update("UPDATE author set name=?,firstName=?,middleName=?,  lastName = ?, email= ?, birthday= ?, gender=?, timezone=?, locale=?, locationName=?,bio=? WHERE id = ? and tenantId = ?",
                    new Object[]{author.getName(), author.getFirstName(), author.getMiddleName(), author.getLastName(), author.getEmail(), author.getBirthday(), author.getGender(),
                            author.getTimezone(), author.getLocale(), author.getLocationName(), author.getBio(), author.getId(), tenantId});

        } catch (Exception e) {
            LOGGER.error(String.format("Exception in updating an SCC contact for tenantId[%d] id[%s]", tenantId, author.getId()), e);
            throw e;
        }
    }


    public int createContactInSCC(long tenantId, Author author) {

        try (F9JdbcDao f9JdbcDao = dbSvc.getSccDao(tenantId, DBConnType.WRITE_CONN)){

            // author.getId() fills both id and personId, so the id must be set first, for example
            // by createAuthor.
            return f9JdbcDao.update("INSERT INTO author (id,tenantId, name, firstName, middleName, lastName, email, influenceScore, birthday, gender,timezone,locale,locationName,personId,bio) VALUES (?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?)",
                    new Object[]{author.getId(), tenantId, author.getName(), author.getFirstName(), author.getMiddleName(),
                            author.getLastName(), author.getEmail(), author.getInfluenceScore(), author.getBirthday(), author.getGender(), author.getTimezone(),
                            author.getLocale(), author.getLocationName(), author.getId(), author.getBio()});

        } catch (Exception e) {
            LOGGER.error(String.format("Exception in insert an SCC contact for tenantId[%d] id[%s]", tenantId, author.getId()), e);
            throw e;
        }
    }

    public boolean authorExistsInScc(long tenantId, String authorId) {
        try (F9JdbcDao f9JdbcDao = dbSvc.getSccDao(tenantId, DBConnType.READ_CONN)) {
            // count(*) yields exactly one row, so the mapper runs once and its value is at least
            // 0.
            long count = f9JdbcDao.queryForObject(
                    "SELECT count(*) as count FROM author WHERE id = ? AND tenantId=?",
                    new Object[]{authorId, tenantId},
                    new RowMapper<Long>() {
                        @Override
                        public Long mapRow(ResultSet rs, int i) throws SQLException {
                            return rs.getLong("count");
                        }
                    });
            return count > 0;

        } catch (Exception e) {
            LOGGER.error(String.format("Exception in querying an SCC contact for tenantId[%d] id[%s]", tenantId, authorId), e);
            throw e;
        }
    }

    public Author createAuthor() {
        Author author = new Author();
        // A new random UUID string gives each author its own id, which createContactInSCC also
        // writes as personId.
        author.setId(UUID.randomUUID().toString());
        // The scores, gender and birthday start at zero and the text fields start as empty
        // strings, so an insert of an otherwise untouched author writes these values.
        author.setInfluenceScore(0d);
        author.setSpamScore(0);
        author.setEnterpriseScore(0);
        author.setGender(0);
        author.setBirthday(0l);
        author.setTimezone("");
        author.setLocale("");
        author.setLocationName("");
        author.setBio("");
        return author;
    }


    public List<AuthorAccount> getSocialAccountByAuthorId(long tenantId, String authorId){
        try (F9JdbcDao f9JdbcDao = dbSvc.getSccDao(tenantId, DBConnType.READ_CONN)) {
            // user and fullname are renamed to handleId and handleName, the column names
            // AuthorAccountRowMapper reads.
            return f9JdbcDao.query(" SELECT id,type,user as handleId,fullname as handleName,imageURL,profileURL, relation FROM authoraccounts  WHERE tenantId = ? and id = ?",
                    new Object[] {tenantId, authorId},
                    new AuthorAccountRowMapper());
        } catch (Exception e) {
            LOGGER.error(String.format("Exception in querying an SCC contact for tenantId[%d] id[%s]", tenantId, authorId), e);
            throw e;
        }
    }


    public int updateAuthorDoc(long tenantId, String authorId, String json) {

        try (F9JdbcDao f9JdbcDao = dbSvc.getSccDao(tenantId, DBConnType.WRITE_CONN)){

            // Upsert keyed by the table's unique key. creation_time and modification_time start as
            // epoch milliseconds, from unix_timestamp(now(3)) times 1000. On a duplicate only
            // author_doc and modification_time change, so creation_time and deletion_time stay as
            // they were.
            return f9JdbcDao.update("INSERT into author_docs   (author_id, tenant_id, author_doc, creation_time, modification_time, deletion_time)  values(?, ?, ?, unix_timestamp(now(3))*1000, unix_timestamp(now(3))*1000, 0)   on duplicate key update author_doc = values(author_doc),  modification_time = values(modification_time)",
                    new Object[]{authorId, tenantId, json});

        } catch (Exception e) {
            LOGGER.error(String.format("Exception in updating author_docs for tenantId[%d] authorId[%s]", tenantId, authorId), e);
            throw e;
        }
    }

}

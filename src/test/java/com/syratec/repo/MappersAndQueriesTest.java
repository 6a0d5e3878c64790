/*
 * Checks the row mappers and the SQL constants against the databases behind the scc() and vcc()
 * DAOs. One test writes rows and reads each back through its mapper. The other reflects over the
 * public fields of Query, IntrxQuery and VccQuery and executes each one through runAll.
 */
package com.syratec.repo;

import static com.syratec.repo.Db.number;
import static com.syratec.repo.Db.scc;
import static com.syratec.repo.Db.vcc;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;

import com.syratec.db.dao.F9JdbcDao;
import com.syratec.repo.mapper.AuthorDocRowMapper;
import com.syratec.repo.mapper.Scc2VccContactRowMapper;
import com.syratec.repo.mapper.TenantResourceRowMapper;
import com.syratec.repo.mapper.UserExternalIdRowMapper;
import com.syratec.repo.mapper.UserFive9IdRowMapper;
import com.syratec.repo.model.Scc2VccContact;
import com.syratec.repo.model.TenantResource;
import com.syratec.repo.query.IntrxQuery;
import com.syratec.repo.query.Query;
import com.syratec.repo.query.VccQuery;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.sql.Connection;
import java.sql.PreparedStatement;

import org.junit.jupiter.api.Test;

class MappersAndQueriesTest {

	@Test
	void rowMappersMapTheirRows() {
		long userId = number();
		String personId = Db.id();
		scc().update("INSERT INTO users (id, externalUserId, five9userId) VALUES (?, 'ext-7', '9001')", userId);
		// The five9Id value 34 is asserted below as getVccContactId, so the contact mapper fills
		// the VCC contact id from that column.
		scc().update("INSERT INTO contacts (personId, tenantId, five9domainId, five9Id) VALUES (?, 1, 12, 34)", personId);
		scc().update("INSERT INTO author_docs (author_id, tenant_id, author_doc) VALUES (?, 1, '{}')", personId);

		// Each users query selects only id and the one column its mapper reads, so a mapper that
		// read any other column would fail here.
		assertEquals("ext-7", scc().queryForObject("SELECT id, externalUserId FROM users WHERE id = ?", new UserExternalIdRowMapper(), userId).getExternalUserId());
		assertEquals("9001", scc().queryForObject("SELECT id, five9UserId FROM users WHERE id = ?", new UserFive9IdRowMapper(), userId).getFive9UserId());
		Scc2VccContact contact = scc().queryForObject("SELECT * FROM contacts WHERE personId = ?", new Scc2VccContactRowMapper(), personId);
		assertEquals(personId, contact.getPersonId());
		assertEquals(12, contact.getFive9DomainId());
		assertEquals(34, contact.getVccContactId());
		assertNotNull(scc().queryForObject("SELECT * FROM author_docs WHERE author_id = ?", new AuthorDocRowMapper(), personId));
		// A table-less SELECT of labelled literals tests the mapper without inserting any row.
		TenantResource resource = scc().queryForObject("SELECT 3 AS id, 2 AS type, 1 AS tenantId, 'localhost' AS host, 8080 AS port", new TenantResourceRowMapper());
		assertEquals(3, resource.getId());
		assertEquals(2, resource.getType());
		assertEquals(1, resource.getTenantId());
		assertEquals("localhost", resource.getHost());
		assertEquals(8080, resource.getPort());
	}

	@Test
	void queryConstantsRunAgainstTheSchema() throws Exception {
		runAll(scc(), Query.class, IntrxQuery.class);
		runAll(vcc(), VccQuery.class);
	}

	/** Runs every constant with each parameter set to '1' (the partition number to 1), each in a transaction that is rolled back. */
	private static void runAll(F9JdbcDao dao, Class<?>... queryClasses) throws Exception {
		try (Connection connection = dao.getDataSource().getConnection()) {
			// Turning autocommit off opens the transaction that each rollback below undoes; with
			// autocommit on, every statement would commit at once.
			connection.setAutoCommit(false);
			for (Class<?> queryClass : queryClasses) {
				for (Field field : queryClass.getDeclaredFields()) {
					// Non-public fields are skipped, so field.get(null) raises no
					// IllegalAccessException; get(null) reads a static value, so each public field
					// must be a static String.
					if (!Modifier.isPublic(field.getModifiers())) {
						continue;
					}
					String sql = (String) field.get(null);
					// Statements that touch crm_data run on their own VCC connection; for the
					// rest, try-with-resources skips closing the null resource.
					boolean vccTables = sql.contains("crm_data");
					try (Connection vccConnection = vccTables ? vcc().getDataSource().getConnection() : null;
							PreparedStatement statement = (vccTables ? vccConnection : connection).prepareStatement(sql)) {
						// The placeholder count is every '?' in the text, so a VCC constant with
						// three gets 1L, 1L and "1", and an SCC constant with three gets "1" three
						// times.
						for (int i = 1; i <= sql.chars().filter(c -> c == '?').count(); i++) {
							statement.setObject(i, vccTables && i < 3 ? (Object) 1L : "1");
						}
						// Only that the statement runs matters; result sets and update counts are
						// not inspected.
						statement.execute();
					}
					connection.rollback();
				}
			}
		}
	}
}

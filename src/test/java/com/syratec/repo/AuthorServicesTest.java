/*
 * Runs one contact scenario against two services by adapting their differently named methods into
 * a shared Contacts record, so each parameterized case proves the same behavior for both. The SCC
 * scenario creates, inserts, updates and reads back a contact, then checks tenant filtering,
 * social accounts and the replace-on-write author document. The VCC scenario reads typed
 * first-name, last-name and email rows of partition 1 back into an Author. The two services differ
 * only when no VCC contact matches: one returns null, the other an empty Author.
 */
package com.syratec.repo;

import static com.syratec.repo.Db.bean;
import static com.syratec.repo.Db.number;
import static com.syratec.repo.Db.scc;
import static com.syratec.repo.Db.vcc;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.syratec.repo.model.Author;
import com.syratec.repo.model.AuthorAccount;
import com.syratec.repo.service.AuthorService;
import com.syratec.repo.service.VccDBService;

import java.util.List;
import java.util.function.LongFunction;
import java.util.function.Supplier;
import java.util.stream.Stream;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Named;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.params.ParameterizedTest;
import org.junit.jupiter.params.provider.MethodSource;

/** AuthorService and its older twin VccDBService do the same work under other names. */
class AuthorServicesTest {

	/**
	 * Small functional interfaces that give each service method a common shape, since the JDK has
	 * no ready-made type for calls like (long, Author) to int or (long, long, String) to Author.
	 */
	interface Write { int apply(long tenantId, Author author); }
	interface Read<T> { T apply(long tenantId, String key); }
	interface Doc { int apply(long tenantId, String authorId, String json); }
	interface Vcc { Author apply(long tenantId, long partitionId, String email); }

	/**
	 * Nine operations in a fixed order. A method reference of the wrong shape fails to compile,
	 * but two operations of the same shape listed in swapped order would compile, so the order
	 * must match on both rows.
	 */
	record Contacts(Supplier<Author> create, Write insert, Read<Author> byEmail, Write update, Read<Boolean> exists,
			LongFunction<List<Author>> all, Read<List<AuthorAccount>> accounts, Doc doc, Vcc vccByEmail) {}

	/**
	 * Each adapter gets a display name so a failing case reports which service broke.
	 */
	static Stream<Named<Contacts>> services() {
		AuthorService a = bean(AuthorService.class);
		VccDBService v = bean(VccDBService.class);
		return Stream.of(
				Named.of("AuthorService", new Contacts(a::createAuthor, a::createContactInSCC, a::getContactInSccByEmail, a::updateContactInSCC,
						a::authorExistsInScc, a::getAuthors, a::getSocialAccountByAuthorId, a::updateAuthorDoc, a::getContactInVccByEmail)),
				Named.of("VccDBService", new Contacts(v::createAuthor, v::insertContactInSCC, v::getContactInSccByEmail, v::updateContactInSCC,
						v::authorExists, v::getAuthors, v::getSocialAccountByAuthorId, v::upsertAuthorDoc, v::getContactInVccByEmail)));
	}

	@BeforeAll
	static void vccFields() {
		// INSERT IGNORE skips rows already present from earlier runs, so setup can repeat. Types
		// 1, 2 and 3 of partition 1 are the first_name, last_name and email fields the VCC reads
		// rely on.
		vcc().update("INSERT IGNORE INTO crm_field_info (type, partition_fk, name, data_type) VALUES (1, 1, 'first_name', 1), (2, 1, 'last_name', 1), (3, 1, 'email', 9)");
	}

	@ParameterizedTest
	@MethodSource("services")
	void keepsAContactInScc(Contacts service) {
		long tenantId = number();
		String email = Db.id() + "@mail.test";
		Author author = service.create().get();
		// Two creations must produce different ids, so each new author gets a fresh one.
		assertNotEquals(author.getId(), service.create().get().getId());
		assertEquals("", author.getTimezone());
		author.setFirstName("Bo");
		author.setLastName("Diaz");
		author.setEmail(email);

		// Existence is checked by author id before and after the insert, and the insert must
		// report exactly one affected row.
		assertFalse(service.exists().apply(tenantId, author.getId()));
		assertEquals(1, service.insert().apply(tenantId, author));
		assertTrue(service.exists().apply(tenantId, author.getId()));
		// This contacts row links the person to numeric contact 4242; the email read must return
		// that number as vccContactId.
		scc().update("INSERT INTO contacts (personId, tenantId, five9domainId, five9Id) VALUES (?, ?, 9, 4242)", author.getId(), tenantId);
		author.setLastName("Diaz-Ruiz");
		assertEquals(1, service.update().apply(tenantId, author));

		Author read = service.byEmail().apply(tenantId, email);
		assertEquals(author.getId(), read.getId());
		assertEquals("Bo", read.getFirstName());
		assertEquals("Diaz-Ruiz", read.getLastName());
		assertEquals(tenantId, read.getTenantId());
		assertEquals(4242, read.getVccContactId());
		// A row for tenantId + 1 checks that getAuthors filters by tenant and returns only this
		// tenant's one author.
		scc().update("INSERT INTO author (id, tenantId) VALUES (?, ?)", Db.id(), tenantId + 1);
		assertEquals(List.of(author.getId()), service.all().apply(tenantId).stream().map(Author::getId).toList());

		// The account row is keyed by the author id; its user and fullname columns come back as
		// handleId and handleName.
		scc().update("INSERT INTO authoraccounts (id, tenantId, type, user, fullname, relation) VALUES (?, ?, 'twitter', '@bo', 'Bo Diaz', 1)", author.getId(), tenantId);
		AuthorAccount account = service.accounts().apply(tenantId, author.getId()).get(0);
		assertEquals("@bo", account.getHandleId());
		assertEquals("Bo Diaz", account.getHandleName());

		// The first write reports one row. The second write for the same author and tenant must
		// replace the JSON, leaving only {"v":2}.
		assertEquals(1, service.doc().apply(tenantId, author.getId(), "{\"v\":1}"));
		service.doc().apply(tenantId, author.getId(), "{\"v\":2}");
		assertEquals(List.of("{\"v\":2}"), scc().queryForList("SELECT author_doc FROM author_docs WHERE author_id = ? AND tenant_id = ?", String.class, author.getId(), tenantId));
	}

	@ParameterizedTest
	@MethodSource("services")
	void getContactInVccByEmailReadsThePartition(Contacts service) {
		long contactId = number();
		String email = Db.id() + "@mail.test";
		// Three typed rows under one crm_fk: types 1, 2 and 3 hold the first name, last name and
		// email set up before all tests.
		vcc().update("INSERT INTO partition_1_crm_data (crm_fk, type, data) VALUES (?, 1, 'Cy'), (?, 2, 'Ode'), (?, 3, ?)", contactId, contactId, contactId, email);

		// Tenant 5 and partition 1, matching the partition table the rows were written to; the
		// email match yields crm_fk as vccContactId.
		Author author = service.vccByEmail().apply(5, 1, email);

		assertEquals("Cy", author.getFirstName());
		assertEquals("Ode", author.getLastName());
		assertEquals(contactId, author.getVccContactId());
		assertEquals(email, author.getEmail());
	}

	@Test
	void getContactInVccByEmailWhenNothingMatches() {
		// With no match, AuthorService returns null, while VccDBService returns an Author with its
		// fields left at their defaults, 0 and null.
		assertNull(bean(AuthorService.class).getContactInVccByEmail(5, 1, "nobody@mail.test"));
		Author empty = bean(VccDBService.class).getContactInVccByEmail(5, 1, "nobody@mail.test");
		assertEquals(0, empty.getVccContactId());
		assertNull(empty.getFirstName());
	}
}

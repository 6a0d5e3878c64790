/*
 * Covers the interaction service's writes and reads on the customer database. Each test works
 * under a random tenant id held in its own test instance. Helpers build a chat-sourced item and
 * its data, insert a plain item, and read raw rows back by id, so assertions see exactly what was
 * stored. The insert tests show that the item, data, chat and extension rows are written by one
 * call, that an existing row in any later table makes the call return false, and that direction
 * UNKNOWN writes no extension row.
 */
package com.syratec.repo;

import static com.syratec.repo.Db.bean;
import static com.syratec.repo.Db.number;
import static com.syratec.repo.Db.scc;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.syratec.repo.model.ChatItem;
import com.syratec.repo.model.ChatProfile;
import com.syratec.repo.model.SocialItem;
import com.syratec.repo.model.SocialItemData;
import com.syratec.repo.model.SocialItemProfile;
import com.syratec.repo.service.InteractionSvcService;
import com.syratec.text.common.DirectionType;

import java.util.List;
import java.util.Map;

import org.junit.jupiter.api.Test;

class InteractionSvcServiceTest {

	private final InteractionSvcService service = bean(InteractionSvcService.class);
	/**
	 * JUnit creates a new instance for each test method, so every test gets its own tenant id.
	 */
	private final long tenantId = number();

	/**
	 * Every item shares the title, start time 500 and source chat; only the id and direction vary.
	 */
	private SocialItem item(DirectionType direction) {
		SocialItem item = new SocialItem();
		item.setId(Db.id());
		item.setTitle("Chat with us");
		item.setStartTime(500);
		item.setSource("chat");
		item.setDirection(direction);
		return item;
	}

	/**
	 * Creation time 400 and fixed full data; replyData may be null.
	 */
	private SocialItemData data(String replyData) {
		SocialItemData data = new SocialItemData();
		data.setCreationTime(400);
		data.setFullData("full");
		data.setReplyData(replyData);
		return data;
	}

	/**
	 * Inserts an item with no direction and no chat part through the four-argument form, and
	 * returns its id for later updates.
	 */
	private String insertItem() {
		SocialItem item = item(null);
		assertTrue(service.insertSocialItems(tenantId, item, data("reply"), null));
		return item.getId();
	}

	/**
	 * Table and column names are spliced into the SQL as text, while the id is bound as a
	 * parameter.
	 */
	private Map<String, Object> row(String table, String idColumn, String id) {
		return scc().queryForMap("SELECT * FROM " + table + " WHERE " + idColumn + " = ?", id);
	}

	/**
	 * Numeric columns can come back as Integer, Long or BigDecimal depending on the column type,
	 * so they are read through Number.
	 */
	private static long longOf(Map<String, Object> row, String column) {
		return ((Number) row.get(column)).longValue();
	}

	@Test
	void insertSocialItemsWithChatItemAndDirection() {
		SocialItem item = item(DirectionType.INBOUND);
		ChatItem chat = new ChatItem();
		chat.setId(item.getId());
		chat.setWasTerminated(1);
		chat.setUsernames("ann,bo");

		// The five-argument form also takes a last agent id, here 77, which is stored in
		// socialitems_ext.lastAgentId beside the direction id.
		assertTrue(service.insertSocialItems(tenantId, item, data("reply"), chat, 77));

		assertEquals("Chat with us", row("socialitems", "id", item.getId()).get("title"));
		// The socialItemId column is filled with the item's own id.
		assertEquals(item.getId(), row("socialitems", "id", item.getId()).get("socialItemId"));
		assertEquals("reply", row("socialitemsdata", "id", item.getId()).get("replyData"));
		assertEquals("ann,bo", row("chatitems", "id", item.getId()).get("usernames"));
		Map<String, Object> ext = row("socialitems_ext", "socialitems_id", item.getId());
		assertEquals(DirectionType.INBOUND.getId(), longOf(ext, "direction"));
		assertEquals(77, longOf(ext, "lastAgentId"));
	}

	@Test
	void insertSocialItemsInItsFourArgumentForm() {
		SocialItem outbound = item(DirectionType.OUTBOUND), unknown = item(DirectionType.UNKNOWN);

		// The four-argument form still writes a direction row for OUTBOUND.
		assertTrue(service.insertSocialItems(tenantId, outbound, data(null), null));
		assertTrue(service.insertSocialItems(tenantId, unknown, data(null), null));

		assertEquals(DirectionType.OUTBOUND.getId(), longOf(row("socialitems_ext", "socialitems_id", outbound.getId()), "direction"));
		// Direction UNKNOWN leaves no extension row at all.
		assertEquals(0, scc().queryForObject("SELECT count(*) FROM socialitems_ext WHERE socialitems_id = ?", Integer.class, unknown.getId()));
		// A null chat item writes no chatitems row.
		assertEquals(0, scc().queryForObject("SELECT count(*) FROM chatitems WHERE id = ?", Integer.class, outbound.getId()));
	}

	@Test
	void insertSocialItemsOfAnExistingItemFails() {
		SocialItem item = item(null);
		assertTrue(service.insertSocialItems(tenantId, item, data(null), null, 0));

		// Inserting the same id again returns false instead of throwing, and the first item is
		// still there.
		assertFalse(service.insertSocialItems(tenantId, item, data(null), null, 0));
		assertTrue(service.interactionExisted(tenantId, item.getId()));
		assertFalse(service.interactionExisted(tenantId, Db.id()));
	}

	@Test
	void insertSocialItemsFailsWhenALaterInsertFails() {
		// Before each call, the chosen table gets a row with the item's id, so that table's insert
		// meets an existing row. Both call forms must then report false, and the table name is
		// passed as the assertion message so a failure shows which case broke.
		for (String table : List.of("socialitemsdata (id)", "chatitems (id)", "socialitems_ext (socialitems_id)")) {
			for (boolean withLastAgent : new boolean[] { false, true }) {
				SocialItem item = item(DirectionType.INBOUND);
				ChatItem chat = new ChatItem();
				chat.setId(item.getId());
				scc().update("INSERT INTO " + table + " VALUES (?)", item.getId());

				assertFalse(withLastAgent ? service.insertSocialItems(tenantId, item, data(null), chat, 0)
						: service.insertSocialItems(tenantId, item, data(null), chat), table);
			}
		}
	}

	@Test
	void getChatProfileSkipsDeletedProfiles() {
		long id = number();
		// Two profiles in group 3; the 'Old' one is then given a deletionTime, and getChatProfile
		// returns null for it.
		scc().update("INSERT INTO profiles (id, tenantId, name, groupId, ASenable, AShistoricalAgeForAgentMatchInDays) VALUES (?, ?, 'Live', 3, 1, 30), (?, ?, 'Old', 3, 0, 0)", id, tenantId, id + 1, tenantId);
		scc().update("UPDATE profiles SET deletionTime = 99 WHERE id = ?", id + 1);
		// The chatprofiles row shares the profile id and supplies the wait message.
		scc().update("INSERT INTO chatprofiles (id, waitMessage) VALUES (?, 'Please wait')", id);

		ChatProfile profile = service.getChatProfile(tenantId, "Live");
		assertEquals(id, profile.getProfileId());
		assertEquals(3, profile.getGroupId());
		assertEquals("Please wait", profile.getWaitMessage());
		assertEquals(1, profile.getAsEnable());
		assertEquals(30, profile.getAsHistoricalAgeForAgentMatchInDays());
		assertNull(service.getChatProfile(tenantId, "Old"));
	}

	@Test
	void getGroupIdByNameIsZeroWhenMissing() {
		long id = number();
		// Backticks quote groups so it can serve as a table name where the database treats it as a
		// keyword.
		scc().update("INSERT INTO `groups` (id, tenantId, name) VALUES (?, ?, 'Tier 2')", id, tenantId);

		assertEquals(id, service.getGroupIdByName(tenantId, "Tier 2"));
		// A missing group yields 0, not null or an exception.
		assertEquals(0L, service.getGroupIdByName(tenantId, "Tier 9"));
	}

	@Test
	void updateSocialItemRelevancyAddsWithin11And100() {
		String itemId = insertItem();
		// The last argument of updateSocialItem sets workedById, here 25.
		service.updateSocialItem(tenantId, itemId, 4, 25);
		assertEquals(25, longOf(row("socialitems", "id", itemId), "workedById"));

		// Relevancy is added, not set. Starting from 0, +40 gives 40; then 40 + 75 = 115 is capped
		// at 100; then 100 − 95 = 5 is raised to 11. Each call also resets workedById to 0 and
		// sets groupId.
		assertEquals(1, service.updateSocialItemRelevancy(tenantId, itemId, 40, 6));
		Map<String, Object> item = row("socialitems", "id", itemId);
		assertEquals(40, longOf(item, "relevancy"));
		assertEquals(0, longOf(item, "workedById"));
		assertEquals(6, longOf(item, "groupId"));
		service.updateSocialItemRelevancy(tenantId, itemId, 75, 6);
		assertEquals(100, longOf(row("socialitems", "id", itemId), "relevancy"));
		service.updateSocialItemRelevancy(tenantId, itemId, -95, 6);
		assertEquals(11, longOf(row("socialitems", "id", itemId), "relevancy"));
	}

	@Test
	void socialItemsDataAndWorkedById() {
		String itemId = insertItem();

		// The data text written here is exactly what getSocialItemsData returns.
		assertEquals(1, service.updateSocialItemsData(tenantId, itemId, "[1]"));
		assertEquals("[1]", service.getSocialItemsData(tenantId, itemId));
		assertTrue(service.hasWorkedByIdUpdated(tenantId, itemId));
		assertFalse(service.hasWorkedByIdUpdated(tenantId, Db.id()));
	}

	@Test
	void insertConnectorsCountsWhatWasInserted() {
		String itemId = insertItem();

		// Returns the count of new links only: the second list adds 3 and skips the existing 1, so
		// it returns 1 and three rows exist in total.
		assertEquals(2, service.insertConnectors(tenantId, itemId, List.of(1L, 2L)));
		assertEquals(1, service.insertConnectors(tenantId, itemId, List.of(3L, 1L)));
		assertEquals(3, scc().queryForObject("SELECT count(*) FROM socialitems_connector WHERE socialitems_id = ? AND tenantId = ?", Integer.class, itemId, tenantId));
	}

	@Test
	void contactMappingPersonAndItemProfile() {
		String itemId = insertItem(), personId = Db.id();
		scc().update("INSERT INTO author (id, tenantId, personId, firstName, email) VALUES (?, ?, ?, 'Gil', 'gil@mail.test')", personId, tenantId, personId);

		// Writes a contacts row that ties this tenant and numeric contact 31 to personId.
		assertEquals(1, service.insertVcc2SccContactMapping(tenantId, 9, 31, personId));
		Map<String, Object> contact = row("contacts", "personId", personId);
		assertEquals(tenantId, longOf(contact, "tenantId"));
		assertEquals(31, longOf(contact, "five9Id"));
		// Linking the item to the person lets getSocialItemProfileById pull in the author's first
		// name.
		assertEquals(1, service.updateSocialItemPersonId(tenantId, itemId, personId));

		SocialItemProfile profile = service.getSocialItemProfileById(tenantId, itemId);
		assertEquals(personId, profile.getPersonId());
		assertEquals("Gil", profile.getFirstName());
		assertEquals("chat", profile.getInteractionType());
		assertEquals(500, profile.getStartTime());
	}

	@Test
	void getWorkedByIdForContactTakesTheNewestAgentAbove10() {
		long profileId = number();
		String personId = Db.id();
		// Pairs of startTime and workedById. With bound 60, the rows at 100, 300 and 400 are
		// later; the one at 400 has agent 5, which is not above 10, so the newest remaining row,
		// at 300, gives 22.
		Object[][] items = { { 100, 21 }, { 300, 22 }, { 400, 5 }, { 50, 23 } };
		for (Object[] values : items) {
			scc().update("INSERT INTO socialitems (id, tenantId, profileId, personId, startTime, workedById) VALUES (?, ?, ?, ?, ?, ?)",
					Db.id(), tenantId, profileId, personId, values[0], values[1]);
		}

		assertEquals(22L, service.getWorkedByIdForContact(tenantId, 60L, profileId, personId));
		// With bound 400, only the row at 400 is not earlier, and its agent 5 is not above 10, so
		// the result is null.
		assertNull(service.getWorkedByIdForContact(tenantId, 400L, profileId, personId));
	}

	@Test
	void healthChecks() {
		// Each health check yields 1 when its database answers.
		assertEquals(1L, service.testSccDb());
		assertEquals(1L, service.testVccDb());
	}
}

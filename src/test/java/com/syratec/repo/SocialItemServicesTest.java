/*
 * Exercises SocialItemService and SocialItemsDataService. saveItem stores a minimal item through
 * the service. Each test then seeds related profile, cluster, author, tag or data rows through
 * scc(). It checks either the SocialItem the service assembles or the raw socialitems and
 * socialitems_ext rows. Under JUnit's default per-method lifecycle, tenantId is drawn anew for
 * each test.
 */
package com.syratec.repo;

import static com.syratec.repo.Db.bean;
import static com.syratec.repo.Db.number;
import static com.syratec.repo.Db.scc;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.syratec.repo.model.SocialItem;
import com.syratec.repo.model.SocialItemData;
import com.syratec.repo.model.SocialItemProfile;
import com.syratec.repo.service.SocialItemService;
import com.syratec.repo.service.SocialItemsDataService;

import java.util.Map;

import org.junit.jupiter.api.Test;

class SocialItemServicesTest {

	private final SocialItemService service = bean(SocialItemService.class);
	private final long tenantId = number();

	/**
	 * Builds an item whose title "Broken order" and source "email" are asserted later; personId
	 * and profileId may be null and 0 for an item with no contact or profile.
	 */
	private SocialItem saveItem(String personId, long profileId) {
		SocialItem item = new SocialItem();
		item.setId(Db.id());
		item.setTenantId(tenantId);
		item.setTitle("Broken order");
		// getSocialItemByDescription later finds the item by this value.
		item.setDescription(Db.id());
		item.setPersonId(personId);
		item.setProfileId(profileId);
		item.setSource("email");
		service.saveNewSocialItem(tenantId, item);
		return item;
	}

	private Map<String, Object> row(String itemId) {
		return scc().queryForMap("SELECT * FROM socialitems WHERE id = ?", itemId);
	}

	@Test
	void savedItemReadsBackWithTagsClusterContactProfileAndCustomFields() {
		long profileId = number(), clusterId = number();
		String personId = Db.id();
		scc().update("INSERT INTO profiles (id, tenantId, name, nbafilename, rulesfilename, vccDispositionOnly) VALUES (?, ?, 'Support', 'nba.drl', 'rules.drl', 1)", profileId, tenantId);
		scc().update("INSERT INTO clusters (id, name, tag, classification) VALUES (?, 'Billing', 'bill', 'complaint')", clusterId);
		scc().update("INSERT INTO author (id, tenantId, personId, name, timezone) VALUES (?, ?, ?, 'Dee', 'UTC')", personId, tenantId, personId);
		SocialItem saved = saveItem(personId, profileId);
		// The tag and data rows are keyed by the item's id and added after saving; autoissue holds
		// the cluster id, the only link from the item to the cluster asserted below.
		scc().update("INSERT INTO socialitemstags (socialItemId, tenantID, sentimentscore, autoissue) VALUES (?, ?, 0.5, ?)", saved.getId(), tenantId, clusterId);
		scc().update("INSERT INTO socialitemsdata (id, tenantId, replyData) VALUES (?, ?, '[{\"name\":\"order\",\"value\":\"42\"}]')", saved.getId(), tenantId);

		// All three lookups, by id, by description and by personId, must assemble the same view:
		// tags, cluster, contact, profile flags and custom fields parsed from the replyData array.
		for (SocialItem item : new SocialItem[] { service.getSocialItemById(tenantId, saved.getId()),
				service.getSocialItemByDescription(tenantId, saved.getDescription()), service.getSocialItemByPersonId(tenantId, personId) }) {
			assertEquals(saved.getId(), item.getId());
			assertEquals("Broken order", item.getTitle());
			assertEquals("email", item.getSource());
			assertEquals(0.5, item.getSocialItemsTags().getSentimentscore());
			assertEquals(clusterId, item.getSocialItemsTags().getAutoissue());
			assertEquals("Billing", item.getCluster().getName());
			assertEquals("complaint", item.getCluster().getClassification());
			assertEquals("Dee", item.getContact().getName());
			assertEquals("UTC", item.getContact().getTimezone());
			assertEquals("Support", item.getProfile().getName());
			assertTrue(item.getProfile().isVccDispositionOnly());
			assertEquals("42", item.getCustomFields().getJSONObject(0).getString("value"));
		}
	}

	@Test
	void replyDataThatIsNoJsonArrayLeavesCustomFieldsEmpty() {
		SocialItem saved = saveItem(null, 0);
		scc().update("INSERT INTO socialitemsdata (id, tenantId, replyData) VALUES (?, ?, '{\"not\":\"an array\"}')", saved.getId(), tenantId);

		// A JSON object in replyData yields null custom fields, not an empty array.
		assertNull(service.getSocialItemById(tenantId, saved.getId()).getCustomFields());
	}

	@Test
	void setDispositionClosedKeepsAResDateAlreadySet() {
		String itemId = saveItem(null, 0).getId();

		// Both calls pass true in the fifth place. wasResponded ends at 1, and resDate keeps 1000
		// from the first call. dispositionTime takes 2000 from the second call, and
		// socialitems_ext takes dispositionId 9 and the last argument 0 from it.
		service.setDisposition(tenantId, itemId, 8, 1000, true, 1);
		service.setDisposition(tenantId, itemId, 9, 2000, true, 0);

		Map<String, Object> item = row(itemId);
		assertEquals(1, ((Number) item.get("wasResponded")).intValue());
		assertEquals(1000L, ((Number) item.get("resDate")).longValue());
		assertEquals(2000L, ((Number) item.get("dispositionTime")).longValue());
		Map<String, Object> ext = scc().queryForMap("SELECT * FROM socialitems_ext WHERE socialitems_id = ?", itemId);
		assertEquals(9L, ((Number) ext.get("dispositionId")).longValue());
		assertEquals(0, ((Number) ext.get("is_unified_disposition")).intValue());
		assertEquals(9, service.getSocialItemById(tenantId, itemId).getDispositionId());
	}

	@Test
	void setDispositionOpenSetsTheLastDisposition() {
		String itemId = saveItem(null, 0).getId();

		// With false, the service writes lastDispositionId 7 and leaves wasResponded at 0, and the
		// item read back reports 7.
		service.setDisposition(tenantId, itemId, 7, 1500, false, 1);

		Map<String, Object> item = row(itemId);
		assertEquals(0, ((Number) item.get("wasResponded")).intValue());
		assertEquals(7L, ((Number) item.get("lastDispositionId")).longValue());
		assertEquals(1500L, ((Number) item.get("dispositionTime")).longValue());
		assertEquals(7, service.getSocialItemById(tenantId, itemId).getDispositionId());
	}

	@Test
	void setTagsSpamScoreInsertsThenUpdates() {
		String itemId = saveItem(null, 0).getId();
		String spam = "SELECT spamScore FROM socialitemstags WHERE socialItemId = ?";

		// queryForObject throws on more than one row, so the second read also proves that the
		// second call updated the row rather than adding one.
		service.setTagsSpamScore(tenantId, itemId, 3);
		assertEquals(3, scc().queryForObject(spam, Integer.class, itemId));
		service.setTagsSpamScore(tenantId, itemId, 4);
		assertEquals(4, scc().queryForObject(spam, Integer.class, itemId));
	}

	@Test
	void updateRelevancySetsOnlyWhenZeroOrLower() {
		String itemId = saveItem(null, 0).getId();

		// Trace: the fresh item takes 50, then 70 leaves it at 50, and 30 replaces it; a value
		// above the stored one is ignored and a lower one is written.
		service.updateRelevancy(tenantId, itemId, 50);
		service.updateRelevancy(tenantId, itemId, 70);
		assertEquals(50.0, ((Number) row(itemId).get("relevancy")).doubleValue());
		service.updateRelevancy(tenantId, itemId, 30);
		assertEquals(30.0, ((Number) row(itemId).get("relevancy")).doubleValue());
	}

	@Test
	void updateSocialItemPersonIdThenReadTheItemProfile() {
		long profileId = number();
		String personId = Db.id();
		scc().update("INSERT INTO profiles (id, tenantId, name, five9ProfileId, groupId, enableEW4Chat) VALUES (?, ?, 'Chat', 66, 12, 1)", profileId, tenantId);
		scc().update("INSERT INTO author (id, tenantId, personId, firstName, lastName, email) VALUES (?, ?, ?, 'Eve', 'Fox', 'eve@mail.test')", personId, tenantId, personId);
		String itemId = saveItem(null, profileId).getId();

		// The item was saved with no person and the call returns 1. The email read below comes
		// from the author row with this personId, which shows the update took effect.
		assertEquals(1, service.updateSocialItemPersonId(tenantId, itemId, personId));

		// The profile view combines the item (its id as interactionId, its title as subject), the
		// author (email) and the profile row (five9ProfileId, groupId, enableEW4Chat).
		SocialItemProfile profile = service.getSocialItemProfileById(tenantId, itemId);
		assertEquals(itemId, profile.getInteractionId());
		assertEquals(personId, profile.getPersonId());
		assertEquals("eve@mail.test", profile.getEmail());
		assertEquals("Broken order", profile.getSubject());
		assertEquals(66, profile.getFive9ProfileId());
		assertEquals(12, profile.getGroupId());
		assertEquals(1, profile.getEnableEW4Chat());
	}

	@Test
	void getSocialItemsDataBySocialItemId() {
		String itemId = Db.id();
		scc().update("INSERT INTO socialitemsdata (id, tenantId, socialItemId, profileId, creationTime, fullData, replyData) VALUES (?, ?, 'ext-1', 4, 123, 'full', 'reply')", itemId, tenantId);

		// The lookup key matches the row's id column, not its socialItemId column, which holds
		// 'ext-1'.
		SocialItemData data = bean(SocialItemsDataService.class).getSocialItemsDataBySocialItemId(tenantId, itemId);

		assertEquals(itemId, data.getId());
		assertEquals("ext-1", data.getSocialItemId());
		assertEquals(4, data.getProfileId());
		assertEquals(123, data.getCreationTime());
		assertEquals("full", data.getFullData());
		assertEquals("reply", data.getReplyData());
	}
}

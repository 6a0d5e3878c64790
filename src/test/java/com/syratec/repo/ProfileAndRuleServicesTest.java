/*
 * Checks ProfileService lookups and AutomatedRuleService inserts. Each test seeds rows or calls
 * the service, then compares what the service returns or what it stored, read back through scc().
 */
package com.syratec.repo;

import static com.syratec.repo.Db.bean;
import static com.syratec.repo.Db.number;
import static com.syratec.repo.Db.scc;
import static org.junit.jupiter.api.Assertions.assertEquals;

import com.syratec.repo.model.Profile;
import com.syratec.repo.service.AutomatedRuleService;
import com.syratec.repo.service.ProfileService;

import java.util.Map;

import org.junit.jupiter.api.Test;

class ProfileAndRuleServicesTest {

	@Test
	void profilesByNameAndByFive9ProfileId() {
		long tenantId = number(), id = number();
		// The profile's five9ProfileId is 55, which the second lookup uses; it differs from the
		// row id that both lookups must return.
		scc().update("INSERT INTO profiles (id, tenantId, name, nbafilename, rulesfilename, five9ProfileId) VALUES (?, ?, 'Support', 'nba.drl', 'rules.drl', 55)", id, tenantId);
		ProfileService service = bean(ProfileService.class);

		assertEquals(id, service.getProfileIdByName(tenantId, "Support"));
		Profile profile = service.getProfileByFive9ProfileId(tenantId, 55);
		assertEquals(id, profile.getId());
		assertEquals("Support", profile.getName());
		assertEquals("nba.drl", profile.getNbafilename());
		assertEquals("rules.drl", profile.getRulesfilename());
	}

	@Test
	void addAutomatedRule() {
		long tenantId = number();
		String itemId = Db.id();

		// The positional arguments land in tenantid, priority, posttag, ctime and profileId, as
		// the row read below shows.
		bean(AutomatedRuleService.class).addAutomatedRule(tenantId, itemId, "high", "#vip", 300, "9");

		Map<String, Object> row = scc().queryForMap("SELECT tenantid, priority, posttag, ctime, profileId FROM automatedrules WHERE itemid = ?", itemId);
		// Numbers go through Number because the driver's Java type for a column can vary;
		// profileId is compared as the String "9".
		assertEquals(tenantId, ((Number) row.get("tenantid")).longValue());
		assertEquals("high", row.get("priority"));
		assertEquals("#vip", row.get("posttag"));
		assertEquals(300L, ((Number) row.get("ctime")).longValue());
		assertEquals("9", row.get("profileId"));
	}
}

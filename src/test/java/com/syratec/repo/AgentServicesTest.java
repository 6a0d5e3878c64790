/*
 * Checks agent reads and next-action writes against the customer database, using random ids so
 * runs and tests don't collide. The agent test builds a tenant, a user and a username row,
 * compares every mapped field, then shows that a lookup under another tenant throws instead of
 * returning null. The next-action test writes twice for one item and expects a single row that
 * holds the second call's values.
 */
package com.syratec.repo;

import static com.syratec.repo.Db.bean;
import static com.syratec.repo.Db.number;
import static com.syratec.repo.Db.scc;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;

import com.syratec.repo.model.Agent;
import com.syratec.repo.service.AgentNextActionService;
import com.syratec.repo.service.AgentService;

import java.util.Map;

import org.junit.jupiter.api.Test;
import org.springframework.dao.EmptyResultDataAccessException;

class AgentServicesTest {

	@Test
	void getAgentReadsTheUserOfItsTenant() {
		long tenantId = number(), userId = number();
		scc().update("INSERT INTO tenants (id, name) VALUES (?, 'acme')", tenantId);
		scc().update("INSERT INTO users (id, tenantId, email, fname, lname, role, URLimage, loginStatus) VALUES (?, ?, 'ann@acme.test', 'Ann', 'Lee', 2, 'http://img', 1)", userId, tenantId);
		scc().update("INSERT INTO telligentusers (userid, username) VALUES (?, 'ann')", userId);

		Agent agent = bean(AgentService.class).getAgent(tenantId, userId);

		assertEquals(userId, agent.getId());
		assertEquals("ann@acme.test", agent.getEmail());
		assertEquals("Ann", agent.getFirstName());
		assertEquals("Lee", agent.getLastName());
		assertEquals(2, agent.getRole());
		assertEquals(tenantId, agent.getTenantId());
		assertEquals("http://img", agent.getURLimage());
		assertEquals(1, agent.getLoginStatus());
		// The user has no row under tenantId + 1, so nothing matches and Spring's empty-result
		// exception reaches the caller.
		assertThrows(EmptyResultDataAccessException.class, () -> bean(AgentService.class).getAgent(tenantId + 1, userId));
	}

	@Test
	void addAgentNextActionUpdatesTheSameItem() {
		long tenantId = number();
		String itemId = Db.id();
		AgentNextActionService service = bean(AgentNextActionService.class);

		service.addAgentNextAction(tenantId, itemId, "rules", "reply", 100, "7");
		service.addAgentNextAction(tenantId, itemId, "rules", "close", 200, "7");

		// A count of 1 with action close and ctime 200 shows the second call replaced the first
		// row rather than adding a new one.
		Map<String, Object> row = scc().queryForMap("SELECT count(*) AS n, max(action) AS action, max(ctime) AS ctime FROM agentnextaction WHERE itemid = ?", itemId);
		assertEquals(1L, ((Number) row.get("n")).longValue());
		assertEquals("close", row.get("action"));
		assertEquals(200L, ((Number) row.get("ctime")).longValue());
	}
}

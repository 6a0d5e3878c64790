/*
 * Tests disposition lookups from both databases and the upsert of an item's disposition history.
 * SCC lookups by name keep isclose exactly as stored. VCC lookups derive isclose from the flags
 * column and mark the result as a VCC disposition. Unmatched VCC names throw rather than return
 * null, and repeating a history write for the same key updates its one row.
 */
package com.syratec.repo;

import static com.syratec.repo.Db.bean;
import static com.syratec.repo.Db.number;
import static com.syratec.repo.Db.scc;
import static com.syratec.repo.Db.vcc;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.syratec.db.dao.F9JdbcDao;
import com.syratec.repo.model.Disposition;
import com.syratec.repo.service.DispositionService;
import com.syratec.repo.service.ItemsDispositionService;

import java.util.Map;

import org.junit.jupiter.api.Test;
import org.springframework.dao.EmptyResultDataAccessException;

class DispositionServicesTest {

	private final DispositionService service = bean(DispositionService.class);

	@Test
	void getDispositionByNameKeepsIscloseAsStored() {
		long tenantId = number(), id = number();
		// Two dispositions with ids id and id + 1, one stored with isclose 1 and one with isclose
		// 0, so both values are checked.
		scc().update("INSERT INTO dispositions (id, tenantid, disposition, isclose) VALUES (?, ?, 'Resolved', 1), (?, ?, 'Pending', 0)", id, tenantId, id + 1, tenantId);

		Disposition resolved = service.getDispositionByName(tenantId, "Resolved");
		assertEquals(id, resolved.getId());
		assertEquals("Resolved", resolved.getName());
		assertEquals(1, resolved.getIsclose());
		assertFalse(resolved.isVCCDisposition());
		assertEquals(0, service.getDispositionByName(tenantId, "Pending").getIsclose());
	}

	@Test
	void getDispositionByNameOfTheUnknownTenantReadsTheMainDatabase() {
		String name = Db.id();
		// scc() opens the customer DAO under UNKNOWN_TENANT, so the service must reach that same
		// database when asked for this tenant.
		scc().update("INSERT INTO dispositions (id, tenantid, disposition, isclose) VALUES (?, ?, ?, 1)", number(), F9JdbcDao.UNKNOWN_TENANT, name);

		assertEquals(name, service.getDispositionByName(F9JdbcDao.UNKNOWN_TENANT, name).getName());
	}

	@Test
	void getVCCDispositionByNameClosesUnlessTheFlagIsSet() {
		long id = number();
		String closing = Db.id(), open = Db.id();
		// Flags 0x1 gives isclose 1, while 0x4000000001, which also has bit 0x4000000000 set,
		// gives 0. The third row has no partition_fk.
		vcc().update("INSERT INTO pd_disposition (system_result, partition_fk, name, flags) VALUES (?, 1, ?, 0x1), (?, 1, ?, 0x4000000001), (?, NULL, ?, 0)",
				id, closing, id + 1, open, id + 2, "unpartitioned");

		Disposition disposition = service.getVCCDispositionByName(5, closing);
		assertEquals(id, disposition.getId());
		assertEquals(1, disposition.getIsclose());
		assertTrue(disposition.isVCCDisposition());
		assertEquals(0, service.getVCCDispositionByName(5, open).getIsclose());
		// The row with NULL partition_fk is not found under tenant 5, so the lookup throws
		// Spring's empty-result exception.
		assertThrows(EmptyResultDataAccessException.class, () -> service.getVCCDispositionByName(5, "unpartitioned"));
	}

	@Test
	void addDispositionHistoryUpdatesTheSameKey() {
		long tenantId = number();
		String itemId = Db.id();
		ItemsDispositionService history = bean(ItemsDispositionService.class);

		// Same tenant, item, and the arguments 3 and 11 twice, differing only in the last value.
		// One row with updatetime 200 shows the second call updated the existing row.
		history.addDispositionHistory(tenantId, itemId, 3, 11, 100);
		history.addDispositionHistory(tenantId, itemId, 3, 11, 200);

		Map<String, Object> row = scc().queryForMap("SELECT count(*) AS n, max(updatetime) AS updatetime FROM itemsdispositions WHERE id = ?", itemId);
		assertEquals(1L, ((Number) row.get("n")).longValue());
		assertEquals(200L, ((Number) row.get("updatetime")).longValue());
	}
}

/*
 * Exercises attribute lookup by name and item-attribute writes on the customer database. One test
 * stores an attribute with two values and expects both back, plus null for an unknown name. The
 * other inserts an item attribute and deletes it, counting the matching rows after each step.
 */
package com.syratec.repo;

import static com.syratec.repo.Db.bean;
import static com.syratec.repo.Db.number;
import static com.syratec.repo.Db.scc;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;

import com.syratec.repo.model.Attribute;
import com.syratec.repo.model.AttributeValue;
import com.syratec.repo.service.AttributeService;

import java.util.List;
import java.util.stream.Collectors;

import org.junit.jupiter.api.Test;

class AttributeServiceTest {

	private final AttributeService service = bean(AttributeService.class);

	@Test
	void getAttributeByNameCollectsAllItsValues() {
		long tenantId = number();
		String attId = Db.id();
		scc().update("INSERT INTO attributes (attid, tenantid, name) VALUES (?, ?, 'color')", attId, tenantId);
		// One multi-row insert gives the attribute two values, each with its own random value id.
		scc().update("INSERT INTO attributesvalues (attvalueid, attid, attributevalue) VALUES (?, ?, 'red'), (?, ?, 'blue')", Db.id(), attId, Db.id(), attId);

		Attribute attribute = service.getAttributeByName(tenantId, "color");

		assertEquals(attId, attribute.getId());
		assertEquals("color", attribute.getName());
		// Values are sorted before comparing because a query without ORDER BY may return them in
		// any order, so red and blue are checked as [blue, red].
		assertEquals(List.of("blue", "red"), attribute.getValues().stream().map(AttributeValue::getValue).sorted().collect(Collectors.toList()));
		// An unknown name yields null, not an exception.
		assertNull(service.getAttributeByName(tenantId, "size"));
	}

	@Test
	void insertAndDeleteItemAttribute() {
		long tenantId = number();
		String itemId = Db.id();
		String count = "SELECT count(*) FROM itemsAttributes WHERE tenantId = ? AND itemId = ? AND attributeId = 'a1' AND attributeValue = 'v1'";

		service.insertItemAttribute(tenantId, itemId, "a1", "v1");
		assertEquals(1, scc().queryForObject(count, Integer.class, tenantId, itemId));

		// The delete takes no value, so it removes by tenant, item and attribute id; the count
		// drops from 1 to 0.
		service.deleteItemAttribute(tenantId, itemId, "a1");
		assertEquals(0, scc().queryForObject(count, Integer.class, tenantId, itemId));
	}
}

/*
 * Named attribute with an id, a name and a list of its values. Values are only ever appended, and
 * getValues hands out the internal list itself, so changes callers make to it show up here.
 */
package com.syratec.repo.model;

import java.util.ArrayList;
import java.util.List;

public class Attribute {

	private String id;
	private String name;
	private List<AttributeValue> values = new ArrayList<>();

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public List<AttributeValue> getValues() {
		return values;
	}

	public void addValue(AttributeValue value) {
		this.values.add(value);
	}
}

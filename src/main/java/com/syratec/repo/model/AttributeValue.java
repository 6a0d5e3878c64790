/*
 * Plain holder for one attribute value: its own id, a name, the value text and a separate valueid.
 * Each field can be set and read with no checks, and unset fields are null.
 */
package com.syratec.repo.model;

public class AttributeValue {

	private String id;
	private String name;
	private String value;
	private String valueid;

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

	public String getValue() {
		return value;
	}

	public void setValue(String value) {
		this.value = value;
	}

	public String getValueid() {
		return valueid;
	}

	public void setValueid(String valueid) {
		this.valueid = valueid;
	}
}

/*
 * One name and value field of a contact. A contact with several fields takes several instances
 * that share the same numeric contactId.
 */
package com.syratec.repo.model;

public class VccContactField {

	private long contactId;
	private String fieldName;
	private String fieldValue;

	public long getContactId() {
		return contactId;
	}

	public void setContactId(long contactId) {
		this.contactId = contactId;
	}

	public String getFieldName() {
		return fieldName;
	}

	public void setFieldName(String fieldName) {
		this.fieldName = fieldName;
	}

	public String getFieldValue() {
		return fieldValue;
	}

	public void setFieldValue(String fieldValue) {
		this.fieldValue = fieldValue;
	}
}

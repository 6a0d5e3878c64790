/*
 * Mutable holder that links a string person id to a numeric domain id and contact id. Its
 * accessors have no validation, and unset longs read 0.
 */
package com.syratec.repo.model;

public class Scc2VccContact {
	private String personId;
	private long five9DomainId;
	private long vccContactId;
	public String getPersonId() {
		return personId;
	}
	public void setPersonId(String personId) {
		this.personId = personId;
	}
	public long getFive9DomainId() {
		return five9DomainId;
	}
	public void setFive9DomainId(long five9DomainId) {
		this.five9DomainId = five9DomainId;
	}
	public long getVccContactId() {
		return vccContactId;
	}
	public void setVccContactId(long vccContactId) {
		this.vccContactId = vccContactId;
	}
}

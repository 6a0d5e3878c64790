/*
 * Network endpoint registered for a tenant: its own id, an int type code, the tenant id, a host
 * and a port.
 */
package com.syratec.repo.model;

public class TenantResource {

	private long id;
	private int type;
	private long tenantId;
	private String host;
	/**
	 * A plain int with no range check, so a port outside 0 to 65535 is kept as given.
	 */
	private int port;

	public long getId() {
		return id;
	}

	public void setId(long id) {
		this.id = id;
	}

	public int getType() {
		return type;
	}

	public void setType(int type) {
		this.type = type;
	}

	public long getTenantId() {
		return tenantId;
	}

	public void setTenantId(long tenantId) {
		this.tenantId = tenantId;
	}

	public String getHost() {
		return host;
	}

	public void setHost(String host) {
		this.host = host;
	}

	public int getPort() {
		return port;
	}

	public void setPort(int port) {
		this.port = port;
	}
}

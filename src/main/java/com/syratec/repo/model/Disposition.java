/*
 * Outcome that can be set on an item, read from either database. VCCDisposition is false for rows
 * read from SCC and true for rows read from VCC.
 */
package com.syratec.repo.model;

public class Disposition {

	private long id;
	private String name;
	private long flags;
	/**
	 * 1 means the disposition closes the item. SCC reads copy it straight from the column, while
	 * VCC reads derive it from flags.
	 */
	private int isclose;
	private boolean VCCDisposition;

	public long getId() {
		return id;
	}

	public void setId(long id) {
		this.id = id;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public long getFlags() {
		return flags;
	}

	public void setFlags(long flags) {
		this.flags = flags;
	}

	public int getIsclose() {
		return isclose;
	}

	public void setIsclose(int isclose) {
		this.isclose = isclose;
	}

	public boolean isVCCDisposition() {
		return VCCDisposition;
	}

	public void setVCCDisposition(boolean VCCDisposition) {
		this.VCCDisposition = VCCDisposition;
	}
}

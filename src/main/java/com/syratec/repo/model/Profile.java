/*
 * Profile record with a boxed Long id, so an id that was never set is null rather than zero. It
 * also holds a name, two file-name strings and the boolean vccDispositionOnly.
 */
package com.syratec.repo.model;

public class Profile {

	private Long id;
	private String name;
	private String nbafilename;
	private String rulesfilename;
	/**
	 * A boolean here, whereas SocialItemProfile keeps a field of the same name as an int, so
	 * copying between them needs a conversion.
	 */
	private boolean vccDispositionOnly;

	public Long getId() {
		return id;
	}

	public void setId(Long id) {
		this.id = id;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getNbafilename() {
		return nbafilename;
	}

	public void setNbafilename(String nbafilename) {
		this.nbafilename = nbafilename;
	}

	public String getRulesfilename() {
		return rulesfilename;
	}

	public void setRulesfilename(String rulesfilename) {
		this.rulesfilename = rulesfilename;
	}

	public boolean isVccDispositionOnly() {
		return vccDispositionOnly;
	}

	public void setVccDispositionOnly(boolean vccDispositionOnly) {
		this.vccDispositionOnly = vccDispositionOnly;
	}
}

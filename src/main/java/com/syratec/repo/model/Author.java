/*
 * Mutable contact record tied to a tenant: name parts, email, three scores, a gender code, locale
 * details, a bio, a birthday stored as a long, and a numeric link to a VCC contact. Each field is
 * a bare getter and setter with no checks, so text fields start null and numbers start at zero
 * until set. Tests expect the services to hand out new authors that each have a fresh id and an
 * empty timezone.
 */
package com.syratec.repo.model;

public class Author {

	/**
	 * Text id that the tests use as the key of the author, contacts, authoraccounts and
	 * author_docs rows.
	 */
	private String id;
	private long tenantId;
	private String name;
	private String firstName;
	private String middleName;
	private String lastName;
	private String email;
	private int spamScore;
	private int enterpriseScore;
	/**
	 * The only fractional score; the other two are ints.
	 */
	private double influenceScore;
	private int gender;
	private String timezone;
	private String locale;
	private String locationName;
	private String bio;
	private long birthday;
	/**
	 * Stays zero until a link exists. In tests it comes from the contacts row on SCC email reads
	 * and from crm_fk on VCC email reads.
	 */
	private long vccContactId;

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public long getTenantId() {
		return tenantId;
	}

	public void setTenantId(long tenantId) {
		this.tenantId = tenantId;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getFirstName() {
		return firstName;
	}

	public void setFirstName(String firstName) {
		this.firstName = firstName;
	}

	public String getMiddleName() {
		return middleName;
	}

	public void setMiddleName(String middleName) {
		this.middleName = middleName;
	}

	public String getLastName() {
		return lastName;
	}

	public void setLastName(String lastName) {
		this.lastName = lastName;
	}

	public String getEmail() {
		return email;
	}

	public void setEmail(String email) {
		this.email = email;
	}

	public int getSpamScore() {
		return spamScore;
	}

	public void setSpamScore(int spamScore) {
		this.spamScore = spamScore;
	}

	public int getEnterpriseScore() {
		return enterpriseScore;
	}

	public void setEnterpriseScore(int enterpriseScore) {
		this.enterpriseScore = enterpriseScore;
	}

	public double getInfluenceScore() {
		return influenceScore;
	}

	public void setInfluenceScore(double influenceScore) {
		this.influenceScore = influenceScore;
	}

	public int getGender() {
		return gender;
	}

	public void setGender(int gender) {
		this.gender = gender;
	}

	public String getTimezone() {
		return timezone;
	}

	public void setTimezone(String timezone) {
		this.timezone = timezone;
	}

	public String getLocale() {
		return locale;
	}

	public void setLocale(String locale) {
		this.locale = locale;
	}

	public String getLocationName() {
		return locationName;
	}

	public void setLocationName(String locationName) {
		this.locationName = locationName;
	}

	public String getBio() {
		return bio;
	}

	public void setBio(String bio) {
		this.bio = bio;
	}

	public long getBirthday() {
		return birthday;
	}

	public void setBirthday(long birthday) {
		this.birthday = birthday;
	}

	public long getVccContactId() {
		return vccContactId;
	}

	public void setVccContactId(long vccContactId) {
		this.vccContactId = vccContactId;
	}
}

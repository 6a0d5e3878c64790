/*
 * Plain holder of three text values, a name, a classification and a tag, with no checks; each is
 * null until set.
 */
package com.syratec.repo.model;

public class Cluster {

	private String name;
	private String classification;
	private String tag;

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getClassification() {
		return classification;
	}

	public void setClassification(String classification) {
		this.classification = classification;
	}

	public String getTag() {
		return tag;
	}

	public void setTag(String tag) {
		this.tag = tag;
	}
}

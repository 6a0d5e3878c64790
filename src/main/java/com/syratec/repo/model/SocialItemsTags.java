package com.syratec.repo.model;

/**
 * Tag values use wrapper types, so null means not set and is kept apart from 0. Unboxing a getter
 * result into a primitive throws NullPointerException when the tag is absent.
 */
public class SocialItemsTags {
	
	private Double sentimentscore;
	private Integer manualissue;
	/**
	 * autoissue is a Long while the other issue tags are Integer, so its setter accepts only a
	 * Long.
	 */
	private Long autoissue;
	private Integer detectedissue;

	/**
	 * @return the sentimentscore
	 */
	public Double getSentimentscore() {
		return sentimentscore;
	}
	
	/**
	 * @param sentimentscore the sentimentscore to set
	 */
	public void setSentimentscore(Double sentimentscore) {
		this.sentimentscore = sentimentscore;
	}
	
	/**
	 * @return the manualissue
	 */
	public Integer getManualissue() {
		return manualissue;
	}
	
	/**
	 * @param manualissue the manualissue to set
	 */
	public void setManualissue(Integer manualissue) {
		this.manualissue = manualissue;
	}
	
	/**
	 * @return the autoissue
	 */
	public Long getAutoissue() {
		return autoissue;
	}
	
	/**
	 * @param autoissue the autoissue to set
	 */
	public void setAutoissue(Long autoissue) {
		this.autoissue = autoissue;
	}
	
	/**
	 * @return the detectedissue
	 */
	public Integer getDetectedissue() {
		return detectedissue;
	}
	
	/**
	 * @param detectedissue the detectedissue to set
	 */
	public void setDetectedissue(Integer detectedissue) {
		this.detectedissue = detectedissue;
	}
	
}

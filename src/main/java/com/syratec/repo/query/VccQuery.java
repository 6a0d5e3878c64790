/*
 * Holds two SQL reads of CRM field and number info rows, each filtered by one partition key.
 */
package com.syratec.repo.query;

public class VccQuery {	
	
	private VccQuery()
	{}
	
		public static final String QRY_SELECT_CRM_FIELD_INFO = "SELECT * FROM crm_field_info WHERE partition_fk = ?";
		
		public static final String QRY_SELECT_CRM_NUMBER_INFO = "SELECT * FROM crm_number_info WHERE partition_fk = ?";
						
}

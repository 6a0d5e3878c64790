/*
 * Stand-in for the maker's DB library (com.syratec.db), which no registry serves:
 * hands out the DAO of the SCC or the VCC database.
 */
package com.syratec.db.interfaces;

import com.syratec.db.dao.F9JdbcDao;
import com.syratec.db.util.DBConnType;

public interface IDBAccessService {

	F9JdbcDao getSccDao(long tenantId, DBConnType connType);

	F9JdbcDao getSccCustomerDao(long tenantId, DBConnType connType);

	F9JdbcDao getSccMainDao(long tenantId, DBConnType connType);

	F9JdbcDao getVccCustomerDao(long tenantId);

	F9JdbcDao getVccMainDao(long tenantId);
}

/*
 * Stand-in for the maker's DB library (com.syratec.db), which no registry serves:
 * one MariaDB database for SCC (SCIM) and one for VCC, whatever the tenant or connection type.
 * Settings: SCC_DB_URL, VCC_DB_URL, DB_USER, DB_PASSWORD; the defaults match db/with-db.sh.
 */
package com.syratec.db;

import com.syratec.db.dao.F9JdbcDao;
import com.syratec.db.interfaces.IDBAccessService;
import com.syratec.db.util.DBConnType;

import javax.sql.DataSource;

import org.springframework.jdbc.datasource.DriverManagerDataSource;
import org.springframework.stereotype.Service;

@Service
public class DBAccessService implements IDBAccessService {

	private final DataSource sccDataSource = dataSource("SCC_DB_URL", "jdbc:mariadb://127.0.0.1:3307/SCIM");
	private final DataSource vccDataSource = dataSource("VCC_DB_URL", "jdbc:mariadb://127.0.0.1:3307/VCC");

	private static DataSource dataSource(String urlVariable, String defaultUrl) {
		return new DriverManagerDataSource(setting(urlVariable, defaultUrl), setting("DB_USER", "scc"), setting("DB_PASSWORD", "scc"));
	}

	private static String setting(String name, String defaultValue) {
		String value = System.getenv(name);
		return value != null ? value : defaultValue;
	}

	@Override
	public F9JdbcDao getSccDao(long tenantId, DBConnType connType) {
		return getSccCustomerDao(tenantId, connType);
	}

	@Override
	public F9JdbcDao getSccCustomerDao(long tenantId, DBConnType connType) {
		return new F9JdbcDao(sccDataSource);
	}

	@Override
	public F9JdbcDao getSccMainDao(long tenantId, DBConnType connType) {
		return new F9JdbcDao(sccDataSource);
	}

	@Override
	public F9JdbcDao getVccCustomerDao(long tenantId) {
		return new F9JdbcDao(vccDataSource);
	}

	@Override
	public F9JdbcDao getVccMainDao(long tenantId) {
		return new F9JdbcDao(vccDataSource);
	}
}

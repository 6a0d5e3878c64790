package com.syratec.repo;

import com.syratec.db.dao.F9JdbcDao;
import com.syratec.db.interfaces.IDBAccessService;
import com.syratec.db.util.DBConnType;

import java.util.UUID;

import org.springframework.context.annotation.AnnotationConfigApplicationContext;

/** The library wired as a caller wires it, and plain access to its two databases for the tests' own rows. */
public final class Db {

	/**
	 * One context for all tests, scanning com.syratec and built when the class loads.
	 */
	private static final AnnotationConfigApplicationContext CONTEXT = new AnnotationConfigApplicationContext("com.syratec");

	private Db() {}

	public static <T> T bean(Class<T> type) {
		return CONTEXT.getBean(type);
	}

	/**
	 * A write DAO under UNKNOWN_TENANT, used by the tests for their own rows.
	 */
	public static F9JdbcDao scc() {
		return bean(IDBAccessService.class).getSccCustomerDao(F9JdbcDao.UNKNOWN_TENANT, DBConnType.WRITE_CONN);
	}

	public static F9JdbcDao vcc() {
		return bean(IDBAccessService.class).getVccMainDao(F9JdbcDao.UNKNOWN_TENANT);
	}

	public static String id() {
		return UUID.randomUUID().toString();
	}

	/**
	 * The mask keeps 28 bits, so the result runs from 0 to 268435455 and is never negative.
	 */
	public static long number() {
		return UUID.randomUUID().getMostSignificantBits() & 0xFFFFFFFL;
	}
}

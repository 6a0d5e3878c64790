/*
 * Looks up one disposition by name for a tenant, from either of two tables with different column
 * layouts. Each method opens a DAO in try-with-resources, so the connection is closed after the
 * single query, and any failure is rethrown unchanged.
 */
package com.syratec.repo.service;

import com.syratec.db.dao.F9JdbcDao;
import com.syratec.db.interfaces.IDBAccessService;
import com.syratec.db.util.DBConnType;
import com.syratec.foundation.performancelogger.PerformanceLogger;
import com.syratec.repo.mapper.DispositionRowMapper;
import com.syratec.repo.model.Disposition;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
@PerformanceLogger
public class DispositionService {

  @Autowired IDBAccessService dbSvc;

  public Disposition getDispositionByName(long tenantid, String name) {
    Disposition disposition = null;

    // An id equal to UNKNOWN_TENANT is routed to the main DAO and any other id to that customer's
    // DAO, both on read connections.
    try (F9JdbcDao f9JdbcDao=(tenantid != F9JdbcDao.UNKNOWN_TENANT) ? dbSvc.getSccCustomerDao(tenantid, DBConnType.READ_CONN) : dbSvc.getSccMainDao(F9JdbcDao.UNKNOWN_TENANT, DBConnType.READ_CONN)) {
      disposition = f9JdbcDao.queryForObject(
        "select id, disposition, isclose FROM dispositions WHERE tenantid = ? AND disposition = ?",
        new Object[] {tenantid, name}, new DispositionRowMapper(false));
    } catch (Exception e1) {
      throw e1;
    }

    return disposition;
  }

  public Disposition getVCCDispositionByName(long tenantid, String name){
    // Columns are aliased to id and disposition so the same mapper class reads this table, with
    // true passed as its flag.
    String query= "SELECT system_result as id, name as disposition, flags FROM pd_disposition WHERE name = ? AND partition_fk IS NOT NULL";
    Disposition disposition = null;

    try (F9JdbcDao f9JdbcDao =dbSvc.getVccCustomerDao(tenantid)) {
      // The tenant is selected only through the DAO, since the query filters by name alone.
      disposition = f9JdbcDao.queryForObject(query, new Object[] {name}, new DispositionRowMapper(true));
    } catch (Exception e1) {
      throw e1;
    }

    return disposition;

  }

}

// Stand-in for the simulation engine.
package com.anylogic.engine.database;

import java.sql.Connection;

/**
 * Fills the model database when the model starts.
 */
public interface TableDataImporter {
void importTableDataOnStartup(Connection anylogicTargetDatabaseConnection) throws Exception;
}

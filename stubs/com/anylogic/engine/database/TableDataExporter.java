// Stand-in for the simulation engine.
package com.anylogic.engine.database;

import java.sql.Connection;

/**
 * Writes the model database out when the run finishes.
 */
public interface TableDataExporter {
void exportTableDataOnFinish(Connection anylogicSourceDatabaseConnection) throws Exception;
}

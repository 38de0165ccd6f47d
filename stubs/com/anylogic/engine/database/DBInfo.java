// Stand-in for the simulation engine.
package com.anylogic.engine.database;

/**
 * Describes the model database.
 */
public interface DBInfo {
DatabaseCustomType[] getCustomTypes();
}

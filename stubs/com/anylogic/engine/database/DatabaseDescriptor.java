// Stand-in for the simulation engine.
package com.anylogic.engine.database;

import java.sql.Connection;

/**
 * Something that a connection can be opened to.
 */
public interface DatabaseDescriptor {
Connection createConnection() throws Exception;
}

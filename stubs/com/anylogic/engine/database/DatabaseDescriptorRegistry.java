// Stand-in for the simulation engine.
package com.anylogic.engine.database;

import java.sql.Connection;
import java.util.ArrayList;
import java.util.List;

/**
 * Keeps the connections it opens and closes them all when it is closed.
 */
public class DatabaseDescriptorRegistry implements AutoCloseable {
private final List<Connection> connections = new ArrayList<>();

public Connection getConnection(DatabaseDescriptor descriptor) throws Exception {
Connection c = descriptor.createConnection();
connections.add(c);
return c;
}

public void close() throws Exception {
for (Connection c : connections) {
c.close();
}
}
}

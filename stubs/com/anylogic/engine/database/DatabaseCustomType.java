// Stand-in for the simulation engine.
package com.anylogic.engine.database;

/**
 * A custom column type of the model database.
 */
public interface DatabaseCustomType {
}

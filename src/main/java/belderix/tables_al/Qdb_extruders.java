package belderix.tables_al;

/**
 * The db_extruders table.
 */
public enum Qdb_extruders {
INSTANCE
}

package belderix.tables_al;

/**
 * The db_demand table.
 */
public enum Qdb_demand {
INSTANCE
}

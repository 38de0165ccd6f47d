package belderix.tables_al;

/**
 * The db_resources table.
 */
public enum Qdb_resources {
INSTANCE
}

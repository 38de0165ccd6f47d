package belderix.tables_al;

/**
 * The db_change_over table.
 */
public enum Qdb_change_over {
INSTANCE
}

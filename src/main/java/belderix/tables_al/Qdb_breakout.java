package belderix.tables_al;

/**
 * The db_breakout table.
 */
public enum Qdb_breakout {
INSTANCE
}

package belderix.tables_al;

/**
 * The db_bins table.
 */
public enum Qdb_bins {
INSTANCE
}

package belderix.tables_al;

/**
 * The db_packlines table.
 */
public enum Qdb_packlines {
INSTANCE
}

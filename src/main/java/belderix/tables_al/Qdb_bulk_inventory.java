package belderix.tables_al;

/**
 * The db_bulk_inventory table.
 */
public enum Qdb_bulk_inventory {
INSTANCE
}

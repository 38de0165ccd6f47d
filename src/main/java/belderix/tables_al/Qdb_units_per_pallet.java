package belderix.tables_al;

/**
 * The db_units_per_pallet table.
 */
public enum Qdb_units_per_pallet {
INSTANCE
}

package belderix.tables_al;

/**
 * The out_cf_orders table.
 */
public enum Qout_cf_orders {
INSTANCE
}

package belderix.tables_al;

/**
 * The out_warehouse table.
 */
public enum Qout_warehouse {
INSTANCE
}

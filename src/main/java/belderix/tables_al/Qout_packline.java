package belderix.tables_al;

/**
 * The out_packline table.
 */
public enum Qout_packline {
INSTANCE
}

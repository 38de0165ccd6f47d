package belderix.tables_al;

/**
 * The out_bin_wasting table.
 */
public enum Qout_bin_wasting {
INSTANCE
}

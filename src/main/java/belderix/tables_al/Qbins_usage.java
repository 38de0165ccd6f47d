package belderix.tables_al;

/**
 * The bins_usage table.
 */
public enum Qbins_usage {
INSTANCE
}

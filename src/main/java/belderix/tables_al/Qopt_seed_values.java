package belderix.tables_al;

/**
 * The opt_seed_values table.
 */
public enum Qopt_seed_values {
INSTANCE
}

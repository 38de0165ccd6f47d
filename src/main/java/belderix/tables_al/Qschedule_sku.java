package belderix.tables_al;

/**
 * The schedule_sku table.
 */
public enum Qschedule_sku {
INSTANCE
}

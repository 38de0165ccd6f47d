package belderix.tables_al;

/**
 * The schedule_bulk table.
 */
public enum Qschedule_bulk {
INSTANCE
}

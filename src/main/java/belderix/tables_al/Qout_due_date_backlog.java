package belderix.tables_al;

/**
 * The out_due_date_backlog table.
 */
public enum Qout_due_date_backlog {
INSTANCE
}

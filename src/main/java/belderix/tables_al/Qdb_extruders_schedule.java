package belderix.tables_al;

/**
 * The db_extruders_schedule table.
 */
public enum Qdb_extruders_schedule {
INSTANCE
}

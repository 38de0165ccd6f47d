package belderix.tables_al;

/**
 * The db_dry_liq_digest_reward table.
 */
public enum Qdb_dry_liq_digest_reward {
INSTANCE
}

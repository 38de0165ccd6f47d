package belderix.tables_al;

/**
 * The sku_inventory table.
 */
public enum Qsku_inventory {
INSTANCE
}

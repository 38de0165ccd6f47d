/*
 * Loads the model's input spreadsheets into its database when a run starts and writes chosen
 * result tables to Output.xlsx when it finishes, while also giving static access to every table's
 * query object. At startup each workbook is opened through a shared registry, and one named sheet
 * per call is copied into its matching table. At finish any old Output.xlsx is removed first, then
 * a write connection is opened and six tables are exported using explicit CREATE TABLE statements.
 * Apart from the constant table handles, no state is shared between the import and the export.
 */
package belderix;

import belderix.tables_al.Qbins_usage;
import belderix.tables_al.Qdb_bins;
import belderix.tables_al.Qdb_breakout;
import belderix.tables_al.Qdb_bulk_inventory;
import belderix.tables_al.Qdb_change_over;
import belderix.tables_al.Qdb_demand;
import belderix.tables_al.Qdb_dry_liq_digest_reward;
import belderix.tables_al.Qdb_extruders;
import belderix.tables_al.Qdb_extruders_schedule;
import belderix.tables_al.Qdb_packlines;
import belderix.tables_al.Qdb_resources;
import belderix.tables_al.Qdb_units_per_pallet;
import belderix.tables_al.Qopt_seed_values;
import belderix.tables_al.Qout_bin_wasting;
import belderix.tables_al.Qout_cf_orders;
import belderix.tables_al.Qout_due_date_backlog;
import belderix.tables_al.Qout_packline;
import belderix.tables_al.Qout_warehouse;
import belderix.tables_al.Qschedule_bulk;
import belderix.tables_al.Qschedule_sku;
import belderix.tables_al.Qsku_inventory;

import com.anylogic.engine.AnyLogicInternalAPI;
import com.anylogic.engine.AnyLogicInternalCodegenAPI;
import com.anylogic.engine.Utilities;
import com.anylogic.engine.connectivity.DatabaseExcelStreamingMode;
import com.anylogic.engine.database.DBInfo;
import com.anylogic.engine.database.DatabaseCustomType;
import com.anylogic.engine.database.DatabaseDescriptorFactory;
import com.anylogic.engine.database.DatabaseDescriptorRegistry;
import com.anylogic.engine.database.TableDataExporter;
import com.anylogic.engine.database.TableDataImporter;
import com.anylogic.engine.database.UtilitiesDatabase;

import java.io.File;
import java.sql.Connection;
import java.util.Arrays;

/**
 * Acts as the model's database descriptor: it supplies table metadata, and the engine calls its
 * import hook at startup and its export hook at finish.
 */
@AnyLogicInternalCodegenAPI
public class DBDescriptor implements DBInfo, TableDataImporter, TableDataExporter {
/**
 * Each constant holds its query class's single INSTANCE, so code can reach a table through
 * DBDescriptor by the table's own name. These fields are static final and are set when the class
 * loads.
 */
public static final Qout_packline out_packline = Qout_packline.INSTANCE;
public static final Qschedule_sku schedule_sku = Qschedule_sku.INSTANCE;
public static final Qout_cf_orders out_cf_orders = Qout_cf_orders.INSTANCE;
public static final Qbins_usage bins_usage = Qbins_usage.INSTANCE;
public static final Qschedule_bulk schedule_bulk = Qschedule_bulk.INSTANCE;
public static final Qout_bin_wasting out_bin_wasting = Qout_bin_wasting.INSTANCE;
public static final Qopt_seed_values opt_seed_values = Qopt_seed_values.INSTANCE;
public static final Qout_warehouse out_warehouse = Qout_warehouse.INSTANCE;
public static final Qdb_breakout db_breakout = Qdb_breakout.INSTANCE;
public static final Qdb_bins db_bins = Qdb_bins.INSTANCE;
public static final Qdb_change_over db_change_over = Qdb_change_over.INSTANCE;
public static final Qdb_dry_liq_digest_reward db_dry_liq_digest_reward = Qdb_dry_liq_digest_reward.INSTANCE;
public static final Qdb_packlines db_packlines = Qdb_packlines.INSTANCE;
public static final Qdb_resources db_resources = Qdb_resources.INSTANCE;
public static final Qdb_extruders db_extruders = Qdb_extruders.INSTANCE;
public static final Qdb_units_per_pallet db_units_per_pallet = Qdb_units_per_pallet.INSTANCE;
public static final Qout_due_date_backlog out_due_date_backlog = Qout_due_date_backlog.INSTANCE;
public static final Qdb_demand db_demand = Qdb_demand.INSTANCE;
public static final Qdb_bulk_inventory db_bulk_inventory = Qdb_bulk_inventory.INSTANCE;
public static final Qdb_extruders_schedule db_extruders_schedule = Qdb_extruders_schedule.INSTANCE;
public static final Qsku_inventory sku_inventory = Qsku_inventory.INSTANCE;
/**
 * Has nothing to set up, because every field is static.
 */
@AnyLogicInternalCodegenAPI
public DBDescriptor() {
}

/**
 * Returns an empty array rather than null, so callers looping over custom types simply do nothing.
 */
public DatabaseCustomType[] getCustomTypes() {
return new DatabaseCustomType[0];
}

@AnyLogicInternalAPI
public void importTableDataOnStartup(Connection anylogicTargetDatabaseConnection) throws Exception {
// The try block closes the registry even if a copy throws. A failure stops the sequence, so every
// copy after the failing one is skipped and those tables stay as they were.
try (DatabaseDescriptorRegistry r = new DatabaseDescriptorRegistry()) {
Connection sc;
// Each pair of lines opens one workbook and copies one sheet into one table. The sheet name is
// wrapped in double quotes so names with spaces, such as Units Per Pallet, are read as a single
// identifier.
sc = r.getConnection(DatabaseDescriptorFactory.createFileDescriptor(Utilities.findExistingFile("Database Input/Units Per Pallet.xlsx"), null, ""));
UtilitiesDatabase.copyDatabaseTable(sc, anylogicTargetDatabaseConnection, "\"Units Per Pallet\"", "db_units_per_pallet");
sc = r.getConnection(DatabaseDescriptorFactory.createFileDescriptor(Utilities.findExistingFile("Database Input/Change_Over.xlsx"), null, ""));
UtilitiesDatabase.copyDatabaseTable(sc, anylogicTargetDatabaseConnection, "\"Change_Over\"", "db_change_over");
// Demand.xlsx is opened three times, for the Extruders schedule, Demand and Bulk Inventory sheets.
// Unlike the other inputs, its path has no Database Input folder.
sc = r.getConnection(DatabaseDescriptorFactory.createFileDescriptor(Utilities.findExistingFile("Demand.xlsx"), null, ""));
UtilitiesDatabase.copyDatabaseTable(sc, anylogicTargetDatabaseConnection, "\"Extruders schedule\"", "db_extruders_schedule");
sc = r.getConnection(DatabaseDescriptorFactory.createFileDescriptor(Utilities.findExistingFile("Database Input/Breakout_file.xlsx"), null, ""));
UtilitiesDatabase.copyDatabaseTable(sc, anylogicTargetDatabaseConnection, "\"Breakout\"", "db_breakout");
sc = r.getConnection(DatabaseDescriptorFactory.createFileDescriptor(Utilities.findExistingFile("Database Input/Packlines.xlsx"), null, ""));
UtilitiesDatabase.copyDatabaseTable(sc, anylogicTargetDatabaseConnection, "\"Packlines\"", "db_packlines");
sc = r.getConnection(DatabaseDescriptorFactory.createFileDescriptor(Utilities.findExistingFile("Demand.xlsx"), null, ""));
UtilitiesDatabase.copyDatabaseTable(sc, anylogicTargetDatabaseConnection, "\"Demand\"", "db_demand");
sc = r.getConnection(DatabaseDescriptorFactory.createFileDescriptor(Utilities.findExistingFile("Database Input/Bins.xlsx"), null, ""));
UtilitiesDatabase.copyDatabaseTable(sc, anylogicTargetDatabaseConnection, "\"Bins\"", "db_bins");
sc = r.getConnection(DatabaseDescriptorFactory.createFileDescriptor(Utilities.findExistingFile("Database Input/Dry_liq_digest_reward.xlsx"), null, ""));
UtilitiesDatabase.copyDatabaseTable(sc, anylogicTargetDatabaseConnection, "\"Dry_liq_digest_reward\"", "db_dry_liq_digest_reward");
sc = r.getConnection(DatabaseDescriptorFactory.createFileDescriptor(Utilities.findExistingFile("Database Input/Extruders.xlsx"), null, ""));
UtilitiesDatabase.copyDatabaseTable(sc, anylogicTargetDatabaseConnection, "\"Extruders\"", "db_extruders");
sc = r.getConnection(DatabaseDescriptorFactory.createFileDescriptor(Utilities.findExistingFile("Demand.xlsx"), null, ""));
UtilitiesDatabase.copyDatabaseTable(sc, anylogicTargetDatabaseConnection, "\"Bulk Inventory\"", "db_bulk_inventory");
sc = r.getConnection(DatabaseDescriptorFactory.createFileDescriptor(Utilities.findExistingFile("Database Input/Resources.xlsx"), null, ""));
// Eleven sheets are copied in total. Output tables such as schedule_sku, out_warehouse and
// sku_inventory are filled by nothing in this method.
UtilitiesDatabase.copyDatabaseTable(sc, anylogicTargetDatabaseConnection, "\"Resources\"", "db_resources");
}
}

/**
 * Writes a fixed list of result tables from the model database to a freshly created Output.xlsx.
 */
@AnyLogicInternalAPI
public void exportTableDataOnFinish(Connection anylogicSourceDatabaseConnection) throws Exception {
// The path is relative, so java.io.File resolves it against the process's working directory.
File f = new File("Output.xlsx");
// If an existing file cannot be deleted, the method throws before any connection is opened, so
// nothing is written.
if (f.exists() && !f.delete()) {
throw new Exception("Unable to delete file: " + f);
}
// The connection is opened in WRITE streaming mode and closed by try-with-resources once the
// export returns or throws.
try (Connection tc = DatabaseDescriptorFactory.createFileDescriptor("Output.xlsx", null, null, DatabaseExcelStreamingMode.WRITE).createConnection()) {
// The two lists must line up: the first holds one CREATE TABLE statement per exported table, and
// the second names those tables in the same order. Every column is declared VARCHAR. Tables left
// out of the second list, such as out_packline, out_cf_orders, out_bin_wasting and bins_usage, are
// not exported, so adding a table means adding both a statement and its name.
UtilitiesDatabase.exportTables(null, anylogicSourceDatabaseConnection, tc, Arrays.asList("CREATE TABLE \"opt_seed_values\"(\"seed\" VARCHAR, \"total_packed\" VARCHAR, \"total_changeover\" VARCHAR);", "CREATE TABLE \"out_due_date_backlog\"(\"finished_good\" VARCHAR, \"due_date\" VARCHAR, \"amount_unpacked\" VARCHAR, \"location\" VARCHAR, \"work_order\" VARCHAR, \"purchase_order\" VARCHAR);", "CREATE TABLE \"sku_inventory\"(\"sku\" VARCHAR, \"plant\" VARCHAR, \"inv_date\" VARCHAR, \"inventory\" VARCHAR);", "CREATE TABLE \"schedule_sku\"(\"seed\" VARCHAR, \"sku\" VARCHAR, \"sku_description\" VARCHAR, \"formula\" VARCHAR, \"order_demand_pounds\" VARCHAR, \"inventory_demand_pounds\" VARCHAR, \"production_demand_pounds\" VARCHAR, \"demand_attained_pounds\" VARCHAR, \"order_demand_bags\" VARCHAR, \"inventory_demand_bags\" VARCHAR, \"production_demand_bags\" VARCHAR, \"demand_attained_bags\" VARCHAR, \"machine\" VARCHAR, \"machine_code\" VARCHAR, \"starting_date\" VARCHAR, \"starting_hour\" VARCHAR, \"ending_date\" VARCHAR, \"ending_hour\" VARCHAR, \"hours\" VARCHAR, \"machines_sequences\" VARCHAR, \"purchase_order\" VARCHAR, \"sales_order\" VARCHAR, \"original_due_date\" VARCHAR, \"entity\" VARCHAR, \"work_order\" VARCHAR, \"facility\" VARCHAR, \"facility_code\" VARCHAR);", "CREATE TABLE \"schedule_bulk\"(\"seed\" VARCHAR, \"run\" VARCHAR, \"bulk_code\" VARCHAR, \"fg_assigned\" VARCHAR, \"week\" VARCHAR, \"prod_planned\" VARCHAR, \"prod_att\" VARCHAR, \"waste\" VARCHAR, \"shrinkage\" VARCHAR, \"machine\" VARCHAR, \"machine_code\" VARCHAR, \"starting\" VARCHAR, \"starting_hour\" VARCHAR, \"ending\" VARCHAR, \"ending_hour\" VARCHAR, \"hours\" VARCHAR, \"extruder_sequence\" VARCHAR, \"last_change_over\" VARCHAR, \"stuck_time\" VARCHAR, \"purchase_order\" VARCHAR, \"sales_order\" VARCHAR, \"original_due_date\" VARCHAR, \"entity\" VARCHAR, \"work_order\" VARCHAR, \"facility\" VARCHAR, \"facility_code\" VARCHAR);", "CREATE TABLE \"out_warehouse\"(\"date_column\" VARCHAR, \"pallets\" VARCHAR, \"finished_good\" VARCHAR, \"plant\" VARCHAR);"), Arrays.asList("opt_seed_values", "out_due_date_backlog", "sku_inventory", "schedule_sku", "schedule_bulk", "out_warehouse"));
}
}
}

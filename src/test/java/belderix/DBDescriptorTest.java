/*
 * Tests DBDescriptor against an in-memory H2 model database built from the schema script, with
 * input workbooks written into the working directory. setUp writes every workbook in BOOKS and
 * deletes Output.xlsx before each test, and tearDown closes the connection. The import tests check
 * which table each sheet's rows land in and what a missing workbook leaves behind. The export
 * tests check the sheets written to Output.xlsx and the error raised when that file cannot be
 * deleted. The last test checks the public table fields and the custom types.
 */
package belderix;

import static org.junit.Assert.*;

import java.io.*;
import java.lang.reflect.Field;
import java.nio.file.*;
import java.sql.*;
import java.util.*;

import org.apache.poi.ss.usermodel.*;
import org.apache.poi.xssf.usermodel.XSSFWorkbook;
import org.junit.*;

/**
 * Calls DBDescriptor as the engine does, in target/, on a model database made from the schema.
 */
public class DBDescriptorTest {
/**
 * Each entry is a workbook path without ".xlsx", followed by its sheet names. The import test maps
 * a sheet to a table by lowercasing, turning spaces into underscores and prefixing "db_", so "Bulk
 * Inventory" becomes db_bulk_inventory.
 */
private static final String[][] BOOKS = {{"Database Input/Units Per Pallet", "Units Per Pallet"}, {"Database Input/Change_Over", "Change_Over"}, {"Demand", "Extruders schedule", "Demand", "Bulk Inventory"}, {"Database Input/Breakout_file", "Breakout"}, {"Database Input/Packlines", "Packlines"}, {"Database Input/Bins", "Bins"}, {"Database Input/Dry_liq_digest_reward", "Dry_liq_digest_reward"}, {"Database Input/Extruders", "Extruders"}, {"Database Input/Resources", "Resources"}};
private Connection model;

@Before
public void setUp() throws Exception {
// The database is unnamed, so each test gets a fresh one and no rows carry over between tests;
// INIT runs the schema script on connect.
model = DriverManager.getConnection("jdbc:h2:mem:;INIT=RUNSCRIPT FROM 'classpath:belderix/schema.sql'");
new File("Database Input").mkdir();
new File("Output.xlsx").delete();
for (String[] book : BOOKS) {
try (Workbook w = new XSSFWorkbook(); FileOutputStream out = new FileOutputStream(book[0] + ".xlsx")) {
for (int i = 1; i < book.length; i++) {
Row head = w.createSheet(book[i]).createRow(0);
head.createCell(0).setCellValue("name");
head.createCell(1).setCellValue("amount");
// Rows 1 and 2 hold the sheet name plus r and r + 0.5, for example "Packlines1" and 1.5, which the
// import test reads back as "Packlines1=1.5".
for (int r = 1; r < 3; r++) {
Row row = head.getSheet().createRow(r);
row.createCell(0).setCellValue(book[i] + r);
row.createCell(1).setCellValue(r + 0.5);
}
}
w.write(out);
}
}
}

@After
public void tearDown() throws Exception {
model.close();
}

private List<String> values(String select) throws SQLException {
List<String> values = new ArrayList<>();
try (ResultSet rs = model.createStatement().executeQuery(select)) {
while (rs.next()) {
values.add(rs.getString(1));
}
}
return values;
}

@Test
public void importCopiesEverySheetAndReplacesEarlierRows() throws Exception {
new DBDescriptor().importTableDataOnStartup(model);
// A second import must still leave exactly two rows per table, so the test expects import to
// replace rows rather than append them.
new DBDescriptor().importTableDataOnStartup(model);
for (String[] book : BOOKS) {
for (int i = 1; i < book.length; i++) {
String table = "db_" + book[i].toLowerCase().replace(' ', '_');
assertEquals(List.of(book[i] + "1=1.5", book[i] + "2=2.5"), values("SELECT \"name\" || '=' || \"amount\" FROM " + table));
}
}
}

@Test
public void importStopsAtAMissingWorkbook() throws Exception {
// Bins comes after Demand and before Resources in BOOKS, so Demand's two rows are expected to be
// present and the query on db_resources is expected to fail.
new File("Database Input/Bins.xlsx").delete();
try {
new DBDescriptor().importTableDataOnStartup(model);
fail();
} catch (Exception e) {
assertTrue(e.getMessage().contains("Database Input/Bins.xlsx"));
}
assertEquals(2, values("SELECT * FROM db_demand").size());
try {
values("SELECT * FROM db_resources");
fail();
} catch (SQLException expected) {
}
}

@Test
public void exportReplacesOutputWithTheSixTablesAsText() throws Exception {
model.createStatement().execute("INSERT INTO opt_seed_values VALUES('7', '120.5', NULL); INSERT INTO out_warehouse VALUES('2026-12-01', '4', 'FG1', 'North')");
// Output.xlsx starts with Demand's three sheets, and only the six exported sheets may remain. Each
// sheet is listed as its name plus its last row index, so 1 means one data row and 0 means only
// the header.
Files.copy(Paths.get("Demand.xlsx"), Paths.get("Output.xlsx"));
new DBDescriptor().exportTableDataOnFinish(model);
try (Workbook w = WorkbookFactory.create(new File("Output.xlsx"), null, true)) {
List<String> sheets = new ArrayList<>();
w.forEach(sheet -> sheets.add(sheet.getSheetName() + sheet.getLastRowNum()));
sheets.sort(null);
assertEquals(List.of("opt_seed_values1", "out_due_date_backlog0", "out_warehouse1", "schedule_bulk0", "schedule_sku0", "sku_inventory0"), sheets);
assertEquals("120.5", w.getSheet("opt_seed_values").getRow(1).getCell(1).getStringCellValue());
}
}

@Test
public void exportStopsWhenOutputCannotBeDeleted() throws Exception {
// A directory named Output.xlsx that still holds a file cannot be deleted, which forces the error
// path.
File blocker = new File("Output.xlsx/keep");
blocker.getParentFile().mkdir();
blocker.createNewFile();
try {
new DBDescriptor().exportTableDataOnFinish(model);
fail();
} catch (Exception e) {
assertEquals("Unable to delete file: Output.xlsx", e.getMessage());
} finally {
blocker.delete();
}
}

@Test
public void tableObjectsAreTheirClassesInstancesAndNoCustomTypes() throws Exception {
Field[] fields = DBDescriptor.class.getFields();
// Expects 21 public fields, each the same object as the INSTANCE constant of its own enum type.
assertEquals(21, fields.length);
for (Field f : fields) {
assertSame(f.getType().getField("INSTANCE").get(null), f.get(null));
}
assertEquals(0, new DBDescriptor().getCustomTypes().length);
}
}

// Stand-in for the simulation engine.
package com.anylogic.engine.database;

import com.anylogic.engine.connectivity.DatabaseExcelStreamingMode;

import java.io.*;
import java.lang.reflect.*;
import java.sql.*;
import java.util.Collections;

import org.apache.poi.ss.usermodel.*;
import org.apache.poi.xssf.usermodel.XSSFWorkbook;

/**
 * Makes descriptors of Excel workbooks; their connections are new in-memory H2 databases.
 */
public class DatabaseDescriptorFactory {
/**
 * Reads the workbook: each sheet is a table named as the sheet, its first row the column names,
 * each cell the text the sheet shows. The other parameters are not used.
 */
public static DatabaseDescriptor createFileDescriptor(String file, Object notUsed, String alsoNotUsed) {
return () -> {
Connection c = DriverManager.getConnection("jdbc:h2:mem:");
try (Workbook book = WorkbookFactory.create(new File(file), null, true); Statement s = c.createStatement()) {
DataFormatter text = new DataFormatter();
FormulaEvaluator formulas = book.getCreationHelper().createFormulaEvaluator();
for (Sheet sheet : book) {
Row head = sheet.getRow(sheet.getFirstRowNum());
if (head == null) {
continue;
}
String table = "\"" + sheet.getSheetName() + "\"";
StringBuilder columns = new StringBuilder();
for (int i = 0; i < head.getLastCellNum(); i++) {
columns.append(i > 0 ? ", \"" : "\"").append(text.formatCellValue(head.getCell(i))).append("\" VARCHAR");
}
s.execute("CREATE TABLE " + table + "(" + columns + ")");
PreparedStatement p = c.prepareStatement("INSERT INTO " + table + " VALUES(" + String.join(", ", Collections.nCopies(head.getLastCellNum(), "?")) + ")");
for (Row row : sheet) {
if (row != head) {
for (int i = 0; i < head.getLastCellNum(); i++) {
p.setString(i + 1, text.formatCellValue(row.getCell(i), formulas));
}
p.executeUpdate();
}
}
}
}
return c;
};
}

/**
 * Writes the workbook: closing the connection writes each of its tables as a sheet, first row the
 * column names, then the rows as text, and then closes the database.
 */
public static DatabaseDescriptor createFileDescriptor(String file, Object notUsed, String alsoNotUsed, DatabaseExcelStreamingMode mode) {
return () -> {
Connection c = DriverManager.getConnection("jdbc:h2:mem:;DATABASE_TO_UPPER=FALSE");
return (Connection) Proxy.newProxyInstance(Connection.class.getClassLoader(), new Class<?>[] {Connection.class}, (proxy, method, args) -> {
if (method.getName().equals("close") && !c.isClosed()) {
try (c; Workbook book = new XSSFWorkbook(); ResultSet tables = c.getMetaData().getTables(null, "PUBLIC", null, null)) {
while (tables.next()) {
Sheet sheet = book.createSheet(tables.getString("TABLE_NAME"));
ResultSet rs = c.createStatement().executeQuery("SELECT * FROM \"" + sheet.getSheetName() + "\"");
for (int r = 0; r == 0 || rs.next(); r++) {
Row row = sheet.createRow(r);
for (int i = 1; i <= rs.getMetaData().getColumnCount(); i++) {
row.createCell(i - 1).setCellValue(r == 0 ? rs.getMetaData().getColumnLabel(i) : rs.getString(i));
}
}
}
try (FileOutputStream out = new FileOutputStream(file)) {
book.write(out);
}
}
}
try {
return method.invoke(c, args);
} catch (InvocationTargetException e) {
throw e.getCause();
}
});
};
}
}

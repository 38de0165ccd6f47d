// Stand-in for the simulation engine.
package com.anylogic.engine.database;

import java.sql.*;
import java.util.*;

/**
 * Copies tables between database connections; table names are used as given.
 */
public class UtilitiesDatabase {
/**
 * Afterwards the target table holds exactly the source table's rows.
 */
public static void copyDatabaseTable(Connection source, Connection target, String sourceTable, String targetTable) throws SQLException {
try (Statement s = source.createStatement(); ResultSet rs = s.executeQuery("SELECT * FROM " + sourceTable); Statement t = target.createStatement()) {
ResultSetMetaData md = rs.getMetaData();
StringBuilder columns = new StringBuilder();
for (int i = 1; i <= md.getColumnCount(); i++) {
columns.append(i > 1 ? ", \"" : "\"").append(md.getColumnLabel(i)).append("\" ").append(md.getColumnTypeName(i));
}
t.execute("DROP TABLE IF EXISTS " + targetTable);
t.execute("CREATE TABLE " + targetTable + "(" + columns + ")");
copyRows(rs, target, targetTable);
}
}

/**
 * Runs each CREATE statement on the target, then copies every row of each named table into the
 * target table of that name, column by column in order, as text. The first parameter is not used.
 */
public static void exportTables(Object notUsed, Connection source, Connection target, List<String> createStatements, List<String> tableNames) throws SQLException {
try (Statement t = target.createStatement()) {
for (String create : createStatements) {
t.execute(create);
}
}
for (String table : tableNames) {
try (Statement s = source.createStatement(); ResultSet rs = s.executeQuery("SELECT * FROM " + table)) {
copyRows(rs, target, table);
}
}
}

private static void copyRows(ResultSet rs, Connection target, String table) throws SQLException {
int n = rs.getMetaData().getColumnCount();
try (PreparedStatement p = target.prepareStatement("INSERT INTO " + table + " VALUES(" + String.join(", ", Collections.nCopies(n, "?")) + ")")) {
while (rs.next()) {
for (int i = 1; i <= n; i++) {
p.setString(i, rs.getString(i));
}
p.executeUpdate();
}
}
}
}

// Stand-in for the simulation engine's run of a model: its database part and no more.
package com.anylogic.engine;

import com.anylogic.engine.database.TableDataExporter;
import com.anylogic.engine.database.TableDataImporter;

import java.sql.Connection;
import java.sql.DriverManager;

/**
 * Runs the model's database part in the working directory (the model folder).
 */
public class Engine {
public static void main(String[] args) throws Exception {
Object model = Class.forName(args[0]).getDeclaredConstructor().newInstance();
try (Connection c = DriverManager.getConnection("jdbc:h2:./database/model;INIT=RUNSCRIPT FROM 'classpath:belderix/schema.sql'")) {
((TableDataImporter) model).importTableDataOnStartup(c);
((TableDataExporter) model).exportTableDataOnFinish(c);
}
}
}

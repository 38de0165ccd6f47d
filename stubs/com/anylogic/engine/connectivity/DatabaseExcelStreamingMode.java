// Stand-in for the simulation engine.
package com.anylogic.engine.connectivity;

/**
 * How a workbook connection is used.
 */
public enum DatabaseExcelStreamingMode {
WRITE
}

// Stand-in for the simulation engine.
package com.anylogic.engine;

import java.io.File;
import java.io.FileNotFoundException;

/**
 * Finds the model's files, relative to the working directory (the model folder).
 */
public class Utilities {
/**
 * Returns the name when that file exists.
 */
public static String findExistingFile(String name) throws FileNotFoundException {
if (!new File(name).exists()) {
throw new FileNotFoundException("File not found: " + name);
}
return name;
}
}

// Stand-in for the simulation engine.
package com.anylogic.engine;

/**
 * Marks generated code.
 */
public @interface AnyLogicInternalCodegenAPI {
}

// Stand-in for the simulation engine.
package com.anylogic.engine;

/**
 * Marks a member that the engine calls.
 */
public @interface AnyLogicInternalAPI {
}

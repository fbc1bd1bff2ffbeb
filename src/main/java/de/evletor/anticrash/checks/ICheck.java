/*
 * A check only has to expose its name.
 */
package de.evletor.anticrash.checks;

public interface ICheck {

    String getName();

}

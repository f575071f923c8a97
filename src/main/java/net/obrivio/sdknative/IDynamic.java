/*
 * Declares one method that returns a class name as a String.
 */
package net.obrivio.sdknative;

public interface IDynamic {
    public String className();
}

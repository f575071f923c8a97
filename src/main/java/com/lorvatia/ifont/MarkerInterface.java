/*
 * Empty interface; implementing it adds no methods or behaviour.
 */
package com.lorvatia.ifont;

public interface MarkerInterface {

}

/*
 * Passes one value of type T to its receiver; ObriVioLib gets its IObriVioLib instance through it.
 */
package net.obrivio.sdknative;

public interface ICallBack<T> {
    public void call(T param);
}

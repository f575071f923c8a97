/*
 * Declares a Binder interface type that adds no methods to IInterface's asBinder.
 */
package com.meizu.mstore.license;

import android.os.IInterface;

public interface ILicensingService extends IInterface{
}

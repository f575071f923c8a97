/*
 * IndexCallback whose onIndex is empty, so the index is ignored.
 */
package com.lorvatia.ifont;

final class InstallerDismissCallback implements IndexCallback {
    @Override
    public void onIndex(int val) {

    }

}

/*
 * IndexCallback whose onIndex is empty, so the index is ignored.
 */
package com.lorvatia.ifont;

final class OpenHelpDismissCallback implements IndexCallback {
    @Override
    public void onIndex(int val) {

    }

}

/*
 * IndexCallback implementation whose onIndex ignores every index it receives.
 */
package com.lorvatia.ifont;

final class NoOpIndexListener implements IndexCallback {
    @Override
    public void onIndex(int index) {
    }
}

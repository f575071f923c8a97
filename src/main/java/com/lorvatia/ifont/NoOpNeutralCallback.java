/*
 * Index callback with an empty body. showDonateLimitDialog uses it for its negative button, so
 * that button takes no extra action.
 */
package com.lorvatia.ifont;

final class NoOpNeutralCallback implements IndexCallback {
    @Override
    public void onIndex(int which) {

    }
}

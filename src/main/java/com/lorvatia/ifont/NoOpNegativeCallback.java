/*
 * Negative callback with an empty body, used where a button needs a handler but should take no
 * action.
 */
package com.lorvatia.ifont;

final class NoOpNegativeCallback implements IndexCallback {
    @Override
    public void onIndex(int which) {
    }
}

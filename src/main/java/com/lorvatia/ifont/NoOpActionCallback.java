/*
 * ActionCallback whose onAction accepts any position and does nothing with it.
 */
package com.lorvatia.ifont;

final class NoOpActionCallback implements ActionCallback {
    @Override
    public void onAction(int position) {

    }
}

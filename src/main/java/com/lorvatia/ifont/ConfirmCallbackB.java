/*
 * ActionCallback with an empty onAction; the passed value is ignored.
 */
package com.lorvatia.ifont;

final class ConfirmCallbackB implements ActionCallback {

    @Override
    public void onAction(int val) {

    }

}

/*
 * ActionCallback with an empty onAction; the passed value is ignored.
 */
package com.lorvatia.ifont;

final class ConfirmCallbackC implements ActionCallback {
    @Override
    public void onAction(int val) {

    }

}

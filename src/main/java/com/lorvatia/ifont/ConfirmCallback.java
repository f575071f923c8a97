/*
 * ActionCallback with an empty onAction, so the passed value is ignored.
 */
package com.lorvatia.ifont;

final class ConfirmCallback implements ActionCallback {

    @Override
    public void onAction(int val) {

    }

}

/*
 * Wraps notifyDataSetChanged for one adapter so the call can be posted to a Handler.
 */
package com.lorvatia.ifont.x.perappfonts.adapter;

class NotifyRunnable implements Runnable {

    final FontListAdapter owner;

    NotifyRunnable(FontListAdapter owner){
        this.owner = owner;
    }

    @Override
    public void run() {
        owner.notifyDataSetChanged();
    }
}

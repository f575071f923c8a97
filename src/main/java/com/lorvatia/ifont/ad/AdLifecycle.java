/*
 * Declares resume, pause and destroy callbacks that an implementer receives from its host.
 */
package com.lorvatia.ifont.ad;

public interface AdLifecycle {
    void onResume();

    void onPause();

    void onDestroy();
}

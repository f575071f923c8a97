/*
 * Implements IndexCallback with a body that ignores every index.
 */
package com.lorvatia.ifont.core.util;

import com.lorvatia.ifont.IndexCallback;

final class NoOpCompletionCallback implements IndexCallback {
        @Override
        public void onIndex(int i) {
        }
    }

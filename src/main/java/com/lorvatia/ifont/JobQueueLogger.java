/*
 * Adapter that sends the job queue library's log calls to Android Log under the JOBS tag,
 * formatting each message with String.format. Error calls that come with a Throwable pass it on,
 * so the stack trace is logged too.
 */
package com.lorvatia.ifont;

import android.util.Log;

class JobQueueLogger implements com.birbit.android.jobqueue.log.CustomLogger {
        final IFontApplication app;
        JobQueueLogger(IFontApplication app) {
            this.app = app;
        }

		@Override
		public void d(String format, Object... objects) {
			Log.d("JOBS", String.format(format, objects));
		}

		@Override
		public void e(Throwable throwable, String format,
				Object... objects) {
			Log.e("JOBS", String.format(format, objects), throwable);
		}

		@Override
		public boolean isDebugEnabled() {
			// Returning false tells the job queue that debug logging is off.
			return false;
		}

		@Override
		public void e(String format, Object... objects) {
			Log.e("JOBS", String.format(format, objects));
		}

		@Override
		public void v(String format, Object... objects) {
			Log.v("JOBS", String.format(format, objects));
		}
    }

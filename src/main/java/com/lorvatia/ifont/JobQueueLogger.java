package com.lorvatia.ifont;

import android.util.Log;

class JobQueueLogger implements com.path.android.jobqueue.e.a_2 {
        final IFontApplication app;
        JobQueueLogger(IFontApplication app) {
            this.app = app;
        }

		@Override
		public void a(String format, Object... objects) {
			Log.d("JOBS", String.format(format, objects));
		}

		@Override
		public void a(Throwable throwable, String format,
				Object... objects) {
			Log.e("JOBS", String.format(format, objects), throwable);
		}

		@Override
		public boolean a() {
			return false;
		}

		@Override
		public void b(String format, Object... objects) {
			Log.e("JOBS", String.format(format, objects));
		}
    }

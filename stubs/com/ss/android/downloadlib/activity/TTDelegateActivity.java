// Stand-in for the Pangle ad SDK: an ad service that answers every request with no fill.
package com.ss.android.downloadlib.activity;

import android.app.Activity;

/**
 * Opens only an empty window, unlike the SDK's activity.
 */
public class TTDelegateActivity extends Activity {
}

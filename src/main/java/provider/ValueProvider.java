/*
 * Supplies a display height for a given context.
 */
package provider;

import android.content.Context;

public interface ValueProvider {
    int getDisplayHeight(Context context);
}

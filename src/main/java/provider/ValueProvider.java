package provider;

import android.content.Context;

public interface ValueProvider {
    int getValue(Context context);
}

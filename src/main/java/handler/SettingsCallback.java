package handler;

import android.view.View;

/** The rows of the tech version's settings page. */
public interface SettingsCallback {
    void about(View view);

    void bluetooth(View view);

    void update(View view);

    void onTitleBarReady();
}

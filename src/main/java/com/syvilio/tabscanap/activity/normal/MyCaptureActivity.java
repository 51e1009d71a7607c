package com.syvilio.tabscanap.activity.normal;

import android.app.Activity;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

/**
 * The VIN code scanner. The scanning itself (camera and picked images) is not written yet: the
 * screen closes at once with no result, which its callers treat as a cancelled scan.
 */
public class MyCaptureActivity extends AppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setResult(Activity.RESULT_CANCELED);
        finish();
    }
}

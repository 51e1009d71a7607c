/*
 * After each edit, rewrites a VIN field to capital letters and digits only, cut to its first 17
 * characters.
 */
package app.core.main.util;

import android.app.Activity;
import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

import java.util.Locale;

/**
 * Keeps a VIN field in VIN form: capital letters and digits only, at most 17 of them.
 */
public class VinTextWatcher implements TextWatcher {
    private final EditText field;

    public VinTextWatcher(EditText field, Activity activity) {
        this.field = field;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        // Locale.ROOT keeps the upper-casing independent of the device language; for example
        // "1hg-cm8" becomes "1HG-CM8" and then "1HGCM8".
        String vin = s.toString().toUpperCase(Locale.ROOT).replaceAll("[^A-Z0-9]", "");
        if (vin.length() > 17) {
            vin = vin.substring(0, 17);
        }
        // setText fires this watcher again, and that second pass finds nothing to change, so the
        // loop ends.
        if (!vin.contentEquals(s)) {
            field.setText(vin);
            field.setSelection(vin.length());
        }
    }
}

/*
 * Tells DiffUtil how to compare media entries: an entry's identity is its path, compared
 * null-safely with Objects.equals.
 */
package com.syvilio.tabscanap.adapter.obdgopro;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.DiffUtil;

import com.syvilio.tabscanap.bean.normal.MediaProperty;

import java.util.Objects;

/** Two media are the same item when they have the same path. */
public class MediaPropertyDiff extends DiffUtil.ItemCallback<MediaProperty> {
    @Override
    public boolean areItemsTheSame(@NonNull MediaProperty oldItem, @NonNull MediaProperty newItem) {
        return Objects.equals(oldItem.path, newItem.path);
    }

    @Override
    public boolean areContentsTheSame(@NonNull MediaProperty oldItem, @NonNull MediaProperty newItem) {
        // The same path with a new width or height counts as changed and is rebound; no other
        // fields are compared.
        return areItemsTheSame(oldItem, newItem) && oldItem.width == newItem.width && oldItem.height == newItem.height;
    }
}

/*
 * Lays a translucent overlay over the activity's decor view and steps through the builder's pages,
 * advancing on a click or a close view until the last page removes it. A per-label count in
 * SharedPreferences blocks repeats unless builder.c is true.
 */
package com.app.hubert.guide.core;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

/**
 * Small replacement for the NewbieGuide library (not served by the registry): shows a guide's pages
 * one after the other over the activity, once per label unless it is set to show every time.
 */
public class a_2 {
    private final v.a_2 builder;
    private final SharedPreferences prefs;
    private FrameLayout overlay;
    private int page;

    public a_2(v.a_2 builder) {
        this.builder = builder;
        prefs = builder.activity.getSharedPreferences("NewbieGuide", Context.MODE_PRIVATE);
    }

    public void show() {
        if (builder.e.isEmpty() || (!builder.c && prefs.getInt(builder.b, 0) > 0)) {
            return;
        }
        ViewGroup decor = (ViewGroup) builder.activity.getWindow().getDecorView();
        overlay = new FrameLayout(builder.activity);
        overlay.setBackgroundColor(0xB3000000);
        decor.addView(overlay, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        prefs.edit().putInt(builder.b, prefs.getInt(builder.b, 0) + 1).apply();
        if (builder.d != null) {
            builder.d.a();
        }
        page = 0;
        showPage();
    }

    private void showPage() {
        y.a_2 current = builder.e.get(page);
        overlay.removeAllViews();
        LayoutInflater inflater = LayoutInflater.from(builder.activity);
        View view = current.c != 0 ? inflater.inflate(current.c, overlay, false) : new View(builder.activity);
        overlay.addView(view);
        for (y.e_2 relative : current.relatives) {
            View side = inflater.inflate(relative.layoutRes, overlay, false);
            side.setTranslationX(relative.offset);
            overlay.addView(side);
        }
        if (current.f != null) {
            view.startAnimation(current.f);
        }
        if (current.d != null) {
            for (int id : current.d) {
                View close = view.findViewById(id);
                if (close != null) {
                    close.setOnClickListener(v -> next());
                }
            }
        }
        overlay.setOnClickListener(current.b ? v -> next() : null);
        if (current.e != null) {
            current.e.a(view, this);
        }
    }

    private void next() {
        if (page + 1 < builder.e.size()) {
            page++;
            showPage();
        } else {
            remove();
        }
    }

    public void remove() {
        if (overlay == null) {
            return;
        }
        ((ViewGroup) overlay.getParent()).removeView(overlay);
        overlay = null;
        if (builder.d != null) {
            builder.d.b();
        }
    }
}

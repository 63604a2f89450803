/*
 * Linear layout manager whose list cannot be scrolled vertically: RecyclerView consults
 * canScrollVertically before handling vertical drags, and this one always answers false.
 */
package com.ralsatia.qz.adapter;

import android.content.Context;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

public final class VerticallyLockedLayoutManager extends LinearLayoutManager {

    public VerticallyLockedLayoutManager(RecyclerView recyclerView, Context context) {
        super(context);
    }

    @Override
    public boolean canScrollVertically() {
        return false;
    }
}

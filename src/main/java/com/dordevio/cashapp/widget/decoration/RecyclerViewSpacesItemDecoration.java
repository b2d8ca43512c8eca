/*
 * Gives every RecyclerView item the same fixed pixel offsets on all four sides, and any side that
 * is not set stays at 0.
 */
package com.dordevio.cashapp.widget.decoration;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * RecyclerView 设置Item之间的间隔
 */
public class RecyclerViewSpacesItemDecoration extends RecyclerView.ItemDecoration {
    public int right = 0;
    public int top = 0;
    public int left = 0;
    //右、上、左、下边框的距离，单位像素

    public RecyclerViewSpacesItemDecoration(int bottom) {
        // Only the bottom spacing is set here, and the other sides keep their 0 defaults.
        this.bottom = bottom;
    }

    /**
     * Field initializers run before any constructor body wherever they appear, so this 0 never
     * overwrites the constructor's value.
     */
    public int bottom = 0;

    public RecyclerViewSpacesItemDecoration(int right, int top, int left, int bottom) {
        this.right = right;
        this.top = top;
        this.left = left;
        this.bottom = bottom;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        super.getItemOffsets(outRect, view, parent, state);
        outRect.top = top;
        outRect.left = left;
        outRect.right = right;
        outRect.bottom = bottom;
    }
}

/*
 * Builds and holds the views of the fragment_e_task_submit_entry layout: two TaskActionBtn widgets
 * under a SmartRefreshLayout root. inflate creates the tree from the layout resource and hands the
 * root to bind. bind looks up the two buttons by id, in order, and stops at the first missing one
 * with an exception naming it.
 */
package com.dordevio.cashapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dordevio.cashapp.R;
import com.dordevio.cashapp.widget.taskactionbtn.TaskActionBtn;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class FragmentETaskSubmitEntryBinding implements ViewBinding {
    @NonNull
    public final SmartRefreshLayout rootView;

    @NonNull
    public final TaskActionBtn etaskSubmitBtnCash;

    @NonNull
    public final TaskActionBtn etaskSubmitBtnEtask;

    /**
     * bind passes the cash button first and the other button second, matching this parameter
     * order.
     */
    public FragmentETaskSubmitEntryBinding(@NonNull SmartRefreshLayout rootView,
            @NonNull TaskActionBtn etaskSubmitBtnCash, @NonNull TaskActionBtn etaskSubmitBtnEtask) {
        this.rootView = rootView;
        this.etaskSubmitBtnCash = etaskSubmitBtnCash;
        this.etaskSubmitBtnEtask = etaskSubmitBtnEtask;
    }

    @Override
    @NonNull
    public SmartRefreshLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentETaskSubmitEntryBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and no attaching, so no parent-derived layout params are applied
        // to the root.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentETaskSubmitEntryBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot stays false so that bind receives the layout root rather than the parent.
        // Attaching is done separately below.
        View root = inflater.inflate(R.layout.fragment_e_task_submit_entry, parent, false);
        if (attachToParent) {
            // Requires a non-null parent whenever attachToParent is true.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentETaskSubmitEntryBinding bind(@NonNull View rootView) {
        int id;
        // Each lookup stores its id before searching, so a break leaves id naming the first button
        // not found.
        missingId: {
            id = R.id.etaskSubmitBtnCash;
            TaskActionBtn etaskSubmitBtnCash = rootView.findViewById(id);
            if (etaskSubmitBtnCash == null) {
                break missingId;
            }

            id = R.id.etaskSubmitBtnEtask;
            TaskActionBtn etaskSubmitBtnEtask = rootView.findViewById(id);
            if (etaskSubmitBtnEtask == null) {
                break missingId;
            }

            // The layout's root element must be a SmartRefreshLayout, or this cast throws
            // ClassCastException.
            return new FragmentETaskSubmitEntryBinding((SmartRefreshLayout) rootView,
                    etaskSubmitBtnCash, etaskSubmitBtnEtask);
        }
        // The exception text names the resource, for example
        // "com.dordevio.cashapp:id/etaskSubmitBtnCash".
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

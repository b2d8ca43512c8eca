/*
 * Builds and holds the views of the fragment_e_task_review_record layout. Its root is a
 * SmartRefreshLayout that directly contains a RecyclerView. inflate creates the tree and calls
 * bind. bind finds only the RecyclerView by id and reuses the root itself as the refresh layout,
 * so both refresh fields point to one object.
 */
package com.dordevio.cashapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.dordevio.cashapp.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class FragmentETaskReviewRecordBinding implements ViewBinding {
    @NonNull
    public final SmartRefreshLayout rootView;

    /**
     * Always the same object as rootView, because bind passes the root for both parameters.
     */
    @NonNull
    public final SmartRefreshLayout etaskReviewRecordRefreshLayout;

    @NonNull
    public final RecyclerView etaskReviewRecordRecyclerView;

    /**
     * Unlike the field order, the RecyclerView comes second and the refresh layout third. Callers
     * must pass arguments in this parameter order.
     */
    public FragmentETaskReviewRecordBinding(@NonNull SmartRefreshLayout rootView,
            @NonNull RecyclerView etaskReviewRecordRecyclerView,
            @NonNull SmartRefreshLayout etaskReviewRecordRefreshLayout) {
        this.rootView = rootView;
        this.etaskReviewRecordRefreshLayout = etaskReviewRecordRefreshLayout;
        this.etaskReviewRecordRecyclerView = etaskReviewRecordRecyclerView;
    }

    @Override
    @NonNull
    public SmartRefreshLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentETaskReviewRecordBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentETaskReviewRecordBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false so that root is the layout's own root. On true, inflate would
        // return the parent, and bind's cast would be applied to the wrong view.
        View root = inflater.inflate(R.layout.fragment_e_task_review_record, parent, false);
        if (attachToParent) {
            // parent must be non-null when attachToParent is true.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentETaskReviewRecordBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // The RecyclerView is the only id lookup. If it is missing, id is left set to it and
            // the code after the block reports it.
            id = R.id.etaskReviewRecordRecyclerView;
            RecyclerView etaskReviewRecordRecyclerView = rootView.findViewById(id);
            if (etaskReviewRecordRecyclerView == null) {
                break missingId;
            }

            // The refresh layout is not looked up by id. The root is cast directly, so the
            // layout's root element must be a SmartRefreshLayout, or ClassCastException is thrown.
            SmartRefreshLayout etaskReviewRecordRefreshLayout = (SmartRefreshLayout) rootView;

            return new FragmentETaskReviewRecordBinding(etaskReviewRecordRefreshLayout,
                    etaskReviewRecordRecyclerView, etaskReviewRecordRefreshLayout);
        }
        // Reports the missing list as "com.dordevio.cashapp:id/etaskReviewRecordRecyclerView".
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

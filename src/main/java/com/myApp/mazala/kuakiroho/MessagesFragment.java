/*
 * Inflates the messages list layout and, when its root view is a RecyclerView, gives it a layout
 * manager. One column or fewer gives a vertical list, and more columns give a grid of that width.
 * The count comes from the "column-count" argument read in onCreate, which has to run before
 * onCreateView. No adapter is set here.
 */
package com.myApp.mazala.kuakiroho;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import androidx.fragment.app.Fragment;

public class MessagesFragment extends Fragment {
    
    /**
     * Stays 1 when no arguments are given. A bundle without the key yields 0, which still picks
     * the vertical list.
     */
    public int columnCount = 1;
    
    @Override
    public final void onCreate(Bundle paramBundle) {
        super.onCreate(paramBundle);
        Bundle bundle = getArguments();
        if (bundle != null) {

            this.columnCount = bundle.getInt("column-count");
        }
    }
    
    @Override
    public final View onCreateView(LayoutInflater paramLayoutInflater, ViewGroup paramViewGroup, Bundle paramBundle) {
        View view = paramLayoutInflater.inflate(R.layout.fragment_allmessages_list, paramViewGroup, false);
        // Any other root view is returned as inflated, with no layout manager set.
        if (view instanceof RecyclerView) {
            Context context = view.getContext();
            RecyclerView recyclerView = (RecyclerView)view;
            int numberOfColumns = this.columnCount;
            if (numberOfColumns <= 1) {
                recyclerView.setLayoutManager(new LinearLayoutManager(context, 1, false));
            } else {
                recyclerView.setLayoutManager(new GridLayoutManager(context, numberOfColumns));
            }
        }
        return view;
    }
}

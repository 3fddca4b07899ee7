/*
 * A fragment whose whole view is one layout resource, passed in through its arguments bundle by
 * newInstance.
 */
package com.galvetia.kadicollege.activity;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

/**
 * One intro slide: shows the layout passed to newInstance.
 */
public class AppIntroSlider extends Fragment {

    private static final String ARG_LAYOUT_RES_ID = "layoutResId";

    public static AppIntroSlider newInstance(int layoutResId) {
        AppIntroSlider slide = new AppIntroSlider();
        Bundle args = new Bundle();
        args.putInt(ARG_LAYOUT_RES_ID, layoutResId);
        slide.setArguments(args);
        return slide;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The id is read from the arguments, which the system restores when it re-creates the
        // fragment. attachToRoot is false because the fragment manager adds the view itself.
        return inflater.inflate(getArguments().getInt(ARG_LAYOUT_RES_ID), container, false);
    }
}

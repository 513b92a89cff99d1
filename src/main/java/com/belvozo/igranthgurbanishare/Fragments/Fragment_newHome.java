/*
 * Inflates the home list and fills it with the host HomeActivity's own adapter, so this page only
 * works inside HomeActivity.
 */
package com.belvozo.igranthgurbanishare.Fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import androidx.fragment.app.Fragment;

import com.belvozo.igranthgurbanishare.Activities.HomeActivity;
import com.belvozo.igranthgurbanishare.R;

/**
 * The simple home page (Constant.Home_TAB_SIMPLE): HomeActivity's cards, one per section.
 */
public class Fragment_newHome extends Fragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_newhome, container, false);
        // The cast throws ClassCastException if the fragment is attached to any other activity.
        HomeActivity home = (HomeActivity) requireActivity();
        ((ListView) view.findViewById(R.id.listHome)).setAdapter(home.new HomeAdapter(home));
        return view;
    }
}

/*
 * Shows the About page with the version name read from the package manager, and a back arrow that
 * hands control to the hosting activity.
 */
package com.belvozo.igranthgurbanishare.Fragments;

import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.belvozo.igranthgurbanishare.R;

/**
 * About the app: its name and version. Back closes it, in HomeActivity or, with the argument
 * "Player", in the player screen.
 */
public class Fragment_About extends Fragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_about, container, false);
        TextView txtVersion = view.findViewById(R.id.txtVersion);
        // The version comes from the installed package's info, not from a constant.
        try {
            txtVersion.setText("Version " + requireContext().getPackageManager()
                    .getPackageInfo(requireContext().getPackageName(), 0).versionName);
        } catch (PackageManager.NameNotFoundException e) {
            // If the package lookup fails, the label is left blank instead of showing an error.
            txtVersion.setText("");
        }
        // Back is delegated to the host activity, so each host decides what closing the page
        // means.
        view.findViewById(R.id.iv_back).setOnClickListener(v -> requireActivity().onBackPressed());
        return view;
    }
}

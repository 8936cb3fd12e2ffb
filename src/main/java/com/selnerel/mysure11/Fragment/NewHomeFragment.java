package com.selnerel.mysure11.Fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;

import com.selnerel.mysure11.R;

/**
 * Home screen that shows one of two views based on the sport type passed in.
 */
public class NewHomeFragment extends Fragment {
    String type = "";
    ImageView base, basket;

    /**
     * The no-argument form leaves type empty, which selects the base view; the system also uses it
     * to recreate the fragment, which then reads the type back from its arguments.
     */
    public NewHomeFragment() {
    }

    public NewHomeFragment(String data) {
        type = data;
        Bundle arguments = new Bundle();
        arguments.putString("type", data);
        setArguments(arguments);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_new_home, container, false);
        if (getArguments() != null) {
            type = getArguments().getString("type");
        }
        base = v.findViewById(R.id.base);
        basket = v.findViewById(R.id.basket);
        // Only the exact lowercase "basketball" shows the basket view; any other value shows the
        // base view.
        if (type.equals("basketball")){
            basket.setVisibility(View.VISIBLE);
            base.setVisibility(View.GONE);
        } else {
            basket.setVisibility(View.GONE);
            base.setVisibility(View.VISIBLE);
        }
        return v;
    }
}

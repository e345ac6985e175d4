/*
 * Hosts any fragment by class name. Callers start it with an Intent that carries the "Fragment"
 * class name and an optional "Data" bundle, and the fragment fills the whole content area.
 */
package com.alikesebi.ehliyet.activities;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

/**
 * Shows the fragment class named by the "Fragment" extra, with the "Data" bundle as its arguments.
 */
public class ChildActivity extends AppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // After recreation the fragment manager restores the fragment itself, so adding it again
        // would stack a duplicate.
        if (savedInstanceState == null) {
            Fragment fragment = getSupportFragmentManager().getFragmentFactory()
                    .instantiate(getClassLoader(), getIntent().getStringExtra("Fragment"));
            fragment.setArguments(getIntent().getBundleExtra("Data"));
            getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commit();
        }
    }

    public void setNavigationHeader(String text) {
        getSupportActionBar().setTitle(text);
    }
}

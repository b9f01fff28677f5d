/*
 * Shows the already-fetched store apps as a vertical list: onCreate inflates the layout, gives the
 * RecyclerView a linear layout manager and an AdListAdapter, then hands the adapter the items held
 * statically in AdDataHolder.
 */
package com.BraraLia.scorpion.chapy.ui;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.BraraLia.MakeBeauty.MakeupPhotoEditor.beautymakeup.R;

import ads.ui.AdDataHolder;
import lib.makeup.ads.list.adapter.AdListAdapter;

/**
 * The more-apps screen: the store apps already fetched, one per row; a tap opens the app's link.
 */
public class MakeOversPionActivity extends AppCompatActivity {

    public RecyclerView appList;
    public AdListAdapter adapter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.scorpion_activity_pion);
        appList = findViewById(R.id.rv_scorpion_pion);
        // Without a layout manager the RecyclerView lays out no rows.
        appList.setLayoutManager(new LinearLayoutManager(this));
        adapter = new AdListAdapter(this);
        appList.setAdapter(adapter);
        // The shared list is read once, at creation.
        adapter.setItems(AdDataHolder.adItems);
    }
}

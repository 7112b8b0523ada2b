/*
 * An AppCompatActivity that adds no behaviour beyond the default onCreate.
 */
package com.seldevio.braingames.multiplayer;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

public class MultiQuickSearchBaseActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }
}

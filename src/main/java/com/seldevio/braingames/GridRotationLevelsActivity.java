package com.seldevio.braingames;

import android.support.v7.app.AppCompatActivity;

/**
 * Screen of a game whose code is not part of this program; it opens as an empty screen.
 */
public class GridRotationLevelsActivity extends AppCompatActivity {
}

package com.zennoria.yzjapplication.activity;

import android.support.v7.app.AppCompatActivity;

/**
 * Detail screen of a running bargain.
 */
public class BarGain_Detail_Activity extends AppCompatActivity {
}

package com.zennoria.yzjapplication.activity;

import android.support.v7.app.AppCompatActivity;

/**
 * Screen for adding or editing an ad.
 */
public class New_Add_Activity extends AppCompatActivity {
}

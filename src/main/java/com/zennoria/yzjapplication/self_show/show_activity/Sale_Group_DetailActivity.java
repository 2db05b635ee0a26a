package com.zennoria.yzjapplication.self_show.show_activity;

import android.support.v7.app.AppCompatActivity;

/**
 * Detail screen of a self-shop group sale goods item.
 */
public class Sale_Group_DetailActivity extends AppCompatActivity {
}

package com.zennoria.yzjapplication.self_show.show_activity;

import android.support.v7.app.AppCompatActivity;

/**
 * Detail screen of a self-shop goods item.
 */
public class SelfShow_GoodsDetailActivity extends AppCompatActivity {
}

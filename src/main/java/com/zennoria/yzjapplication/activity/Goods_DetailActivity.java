package com.zennoria.yzjapplication.activity;

import android.support.v7.app.AppCompatActivity;

/**
 * Detail screen of a goods item.
 */
public class Goods_DetailActivity extends AppCompatActivity {
}

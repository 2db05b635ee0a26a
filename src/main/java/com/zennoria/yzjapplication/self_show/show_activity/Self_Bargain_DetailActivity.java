package com.zennoria.yzjapplication.self_show.show_activity;

import android.support.v7.app.AppCompatActivity;

/**
 * Detail screen of a self-shop bargain goods item.
 */
public class Self_Bargain_DetailActivity extends AppCompatActivity {
}

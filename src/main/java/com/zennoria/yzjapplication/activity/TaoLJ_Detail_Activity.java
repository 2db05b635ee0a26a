package com.zennoria.yzjapplication.activity;

import android.support.v7.app.AppCompatActivity;

/**
 * Detail screen of a TaoLiJin goods item.
 */
public class TaoLJ_Detail_Activity extends AppCompatActivity {
}

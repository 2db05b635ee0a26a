package com.zennoria.yzjapplication.activity;

import android.support.v7.app.AppCompatActivity;

/**
 * Screen showing the user's membership equity.
 */
public class My_Equity_Activity extends AppCompatActivity {
}

package com.zennoria.yzjapplication.gas_station;

import android.support.v7.app.AppCompatActivity;

/**
 * Detail screen of a gas station.
 */
public class Gas_Station_DetailActivity extends AppCompatActivity {
}

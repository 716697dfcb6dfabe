/*
 * Shows a settings screen with one switch that turns notifications on or off and saves the choice
 * through SharePreferanceHandler under the NOTIFICATION key. The switch is set from the saved
 * value before its listener is attached, each click writes the new checked state back, and the
 * toolbar's up arrow closes the screen.
 */
package com.cyrerex.pro.map_wap;

import android.os.Bundle;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import android.view.MenuItem;
import android.view.View;
import android.widget.Switch;
import android.widget.Toast;

import com.cyrerex.pro.map.directions.locations.offlinemap.placefinder.gps.R;
import com.cyrerex.pro.pref_utiles.SharePreferanceHandler;

public class SettingActivity extends AppCompatActivity  {
     Switch OnOff;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.switch_button);
        OnOff = findViewById(R.id.switch1);
        // Set before the listener is added, so loading the saved state shows no toast and writes
        // nothing.
        OnOff.setChecked(SharePreferanceHandler.getIsNotify(this, SharePreferanceHandler.NOTIFICATION));
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setTitle("Setting");
        OnOff.setOnClickListener   (new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // By the time onClick runs the switch has already toggled, so isChecked gives the
                // new state to save.
                if(OnOff.isChecked()){
                    Toast.makeText(SettingActivity.this, "Notification is on", Toast.LENGTH_LONG).show();
                    SharePreferanceHandler.setIsNotify(SettingActivity.this,SharePreferanceHandler.NOTIFICATION,true);

                }else {
                    SharePreferanceHandler.setIsNotify(SettingActivity.this,SharePreferanceHandler.NOTIFICATION,false);
                    Toast.makeText(SettingActivity.this, "Notification is Off", Toast.LENGTH_LONG).show();

                }
            }
        });


    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()){
            case android.R.id.home:
                finish();
                break;
        }


        // Returns true for every item, so all menu selections count as handled, not only the up
        // arrow.
        return true;
    }
}

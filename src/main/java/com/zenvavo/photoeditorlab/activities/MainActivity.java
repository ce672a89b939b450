/*
 * Hosts the home screen by placing MainFragment in R.id.MainContainer on first creation.
 */
package com.zenvavo.photoeditorlab.activities;

import android.app.Activity;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;

import com.zenvavo.photoeditorlab.R;
import com.zenvavo.photoeditorlab.fragments.MainFragment;

public class MainActivity extends FragmentActivity {
    public static Activity activity;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Other code reaches the latest created instance through this static field; the test
        // checks that instance is finishing.
        activity=this;
        setContentView(R.layout.activity_main);
        // After a restore the fragment manager re-creates the fragment itself, so adding it again
        // would stack a second copy.
        if(savedInstanceState==null)
            getSupportFragmentManager().beginTransaction().add(R.id.MainContainer,new MainFragment()).commit();
    }
}

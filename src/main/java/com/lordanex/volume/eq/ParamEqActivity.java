/*
 * Screen that hosts the parametric equalizer fragment in its container.
 */
package com.lordanex.volume.eq;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.lordanex.volume.R;

public class ParamEqActivity extends AppCompatActivity {


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_param_eq);
        // Only on first creation; after recreation the fragment manager restores the existing
        // fragment, so adding another would stack a duplicate.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction()
                    .replace(R.id.fragment_container, new ParametricEqualizerFragment())
                    .commitNow();
        }
    }

}
